/*
 * Builds and applies the dependencies for CheckCarHistoryActivity from an AppComponent and an
 * AppComponentRepo given to its builder. Each inject call creates a new
 * CheckCarVinNumberRepository and gives it the API service from AppComponentRepo. It assigns that
 * repository to the activity, then the intent starter taken from AppComponent. Both parent
 * components must be set on the builder before build.
 */
package com.fenritec.screens.home.menu.carhistory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CheckCarVinNumberRepository;
import com.fenritec.repository.CheckCarVinNumberRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCheckCarHistoryComponent implements CheckCarHistoryComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerCheckCarHistoryComponent(
      AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new repository is made on each call; nothing here caches it between injections.
   */
  private CheckCarVinNumberRepository getCheckCarVinNumberRepository() {
    return injectCheckCarVinNumberRepository(CheckCarVinNumberRepository_Factory.newInstance());
  }

  @Override
  public void inject(CheckCarHistoryActivity checkCarHistoryActivity) {
    injectCheckCarHistoryActivity(checkCarHistoryActivity);
  }

  @CanIgnoreReturnValue
  private CheckCarVinNumberRepository injectCheckCarVinNumberRepository(
      CheckCarVinNumberRepository instance) {
    // A null API service stops injection with a NullPointerException carrying this message.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CheckCarHistoryActivity injectCheckCarHistoryActivity(
      CheckCarHistoryActivity instance) {
    CheckCarHistoryActivity_MembersInjector.injectRepository(instance, getCheckCarVinNumberRepository());
    // The intent starter is null-checked the same way before it is assigned.
    CheckCarHistoryActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // A null argument fails at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepoParam) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepoParam);
      return this;
    }

    /**
     * If either parent component is missing, build throws an IllegalStateException naming the
     * absent class.
     */
    public CheckCarHistoryComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerCheckCarHistoryComponent(appComponent, appComponentRepo);
    }
  }
}
