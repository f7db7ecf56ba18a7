/*
 * Implements ChangePhoneComponent by wiring ChangePhoneActivity by hand. Builder collects the two
 * parent components and build() checks both before construction. inject() creates a
 * ChangePhoneRepository, gives it the API service from AppComponentRepo, then sets it and the
 * IntentStarter from AppComponent on the activity.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.ChangePhoneRepository;
import com.fenritec.repository.ChangePhoneRepository_Factory;
import com.fenritec.repository.ChangePhoneRepository_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChangePhoneComponent implements ChangePhoneComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerChangePhoneComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChangePhoneActivity changePhoneActivity) {
    injectChangePhoneActivity(changePhoneActivity);
  }

  // Builds a new repository and fills its API service on every call; nothing is cached on this
  // component.
  private ChangePhoneRepository getChangePhoneRepository() {
    return injectChangePhoneRepository(ChangePhoneRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
    ChangePhoneActivity_MembersInjector.injectRepository(instance, getChangePhoneRepository());
    // Preconditions.checkNotNull throws a NullPointerException with the given message if
    // AppComponent returns null.
    ChangePhoneActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ChangePhoneRepository injectChangePhoneRepository(ChangePhoneRepository instance) {
    // The repository gets only its API service here, taken from AppComponentRepo, and fails the
    // same way on a null result.
    ChangePhoneRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Both setters reject null at once, so a missing dependency surfaces at the call site.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public ChangePhoneComponent build() {
      // checkBuilderRequirement throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerChangePhoneComponent(appComponent, appComponentRepo);
    }
  }
}
