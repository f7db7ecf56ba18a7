/*
 * Builds the single dependency of WlcActivity. The Builder requires both parent components, but
 * the constructor keeps only appComponentRepo. On inject, a new WlcRepository is made through its
 * factory, given the API service from appComponentRepo through the QRShopRepoInterface injector,
 * and stored on the activity. Each inject call creates its own repository.
 */
package com.fenritec.screens.home.menu.wlc;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.WlcRepository;
import com.fenritec.repository.WlcRepository_Factory;

import dagger.internal.Preconditions;

public final class DaggerWlcComponent implements WlcComponent {
  private final AppComponentRepo appComponentRepo;

  /**
   * appComponentParam is accepted but not assigned to any field; only the repo parent stays
   * reachable after construction.
   */
  private DaggerWlcComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {

    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public WlcComponent build() {
      // Missing either setter call makes build throw IllegalStateException naming the absent
      // class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerWlcComponent(appComponent, appComponentRepo);
    }
  }

  /**
   * Returns a new repository on each call; no field caches it.
   */
  private WlcRepository getWlcRepository() {
    return injectWlcRepository(WlcRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private WlcActivity injectWlcActivity(WlcActivity instance) {
    WlcActivity_MembersInjector.injectWlcRepository(instance, getWlcRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private WlcRepository injectWlcRepository(WlcRepository instance) {
    // A null from provideApiService is raised here as a NullPointerException instead of being
    // stored.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(WlcActivity wlcActivity) {
    injectWlcActivity(wlcActivity);
  }
}
