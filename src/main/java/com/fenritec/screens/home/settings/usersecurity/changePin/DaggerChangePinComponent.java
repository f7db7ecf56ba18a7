/*
 * Implements ChangePinComponent. The Builder collects both parent components and refuses to build
 * unless each was set. On each inject call the component makes a new ChangePhoneRepository, sets
 * its API service from AppComponentRepo, and assigns the repository to the activity.
 */
package com.fenritec.screens.home.settings.usersecurity.changePin;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.ChangePhoneRepository;
import com.fenritec.repository.ChangePhoneRepository_Factory;
import com.fenritec.repository.ChangePhoneRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChangePinComponent implements ChangePinComponent {
  private final AppComponentRepo appComponentRepo;

  private DaggerChangePinComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    // Only AppComponentRepo is kept, since it is the only parent this graph reads from after
    // construction.
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChangePinActivity changePinActivity) {
    injectChangePinActivity(changePinActivity);
  }

  @CanIgnoreReturnValue
  private ChangePinActivity injectChangePinActivity(ChangePinActivity instance) {
    ChangePinActivity_MembersInjector.injectRepository(instance, getChangePhoneRepository());

    return instance;
  }

  private ChangePhoneRepository getChangePhoneRepository() {
    // A new repository is created on every call, so each injected activity gets its own instance.
    return injectChangePhoneRepository(ChangePhoneRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private ChangePhoneRepository injectChangePhoneRepository(ChangePhoneRepository instance) {
    // If provideApiService returns null, checkNotNull throws a NullPointerException with this
    // message instead of leaving the repository half-wired.
    ChangePhoneRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Setters reject null at once, so a null parent fails here rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public ChangePinComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerChangePinComponent(appComponent, appComponentRepo);
    }
  }
}
