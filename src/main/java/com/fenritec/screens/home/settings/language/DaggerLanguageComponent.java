/*
 * Builds a LanguageComponent from an AppComponent and an AppComponentRepo and uses it to fill a
 * LanguageActivity's IntentStarter and LanguageRepository. The intent starter comes straight from
 * the AppComponent. The repository is created on each inject and is given the API service from the
 * AppComponentRepo. Both dependencies must be passed to the Builder, in any order, before build is
 * called.
 */
package com.fenritec.screens.home.settings.language;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.LanguageRepository;
import com.fenritec.repository.LanguageRepository_Factory;
import com.fenritec.repository.LanguageRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLanguageComponent implements LanguageComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerLanguageComponent(AppComponent appComponent, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
    LanguageActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    LanguageActivity_MembersInjector.injectRepository(instance, getLanguageRepository());
    return instance;
  }

  /**
   * Nothing here caches the result, so each inject call asks the factory for a new repository and
   * fills it again.
   */
  private LanguageRepository getLanguageRepository() {
    return injectLanguageRepository(LanguageRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private LanguageRepository injectLanguageRepository(LanguageRepository instance) {
    // The API service is checked for null before it is stored, so a null from AppComponentRepo
    // fails at injection instead of at the first request.
    LanguageRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LanguageActivity activity) {
    injectLanguageActivity(activity);
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LanguageComponent build() {
      // A missing dependency throws IllegalStateException naming its class. appComponent is
      // checked first, so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerLanguageComponent(appComponent, appComponentRepo);
    }
  }
}
