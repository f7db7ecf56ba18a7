/*
 * Component implementation that injects a TransportFragment from an AppComponent and an
 * AppComponentRepo, both required by its Builder. inject sets the intent starter, event bus and
 * scan code holder from AppComponent. It then sets a TransportRepository made for that call and
 * given the API service from AppComponentRepo. A null from any parent method throws
 * NullPointerException, leaving the later fields unset.
 */
package com.fenritec.screens.home.menu.transport;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.TransportRepository;
import com.fenritec.repository.TransportRepository_Factory;

import dagger.internal.Preconditions;

public final class DaggerTransportComponent implements TransportComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerTransportComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TransportFragment fragment) {
    injectTransportFragment(fragment);
  }

  /**
   * No caching: each fragment injection builds its own repository through the factory.
   */
  private TransportRepository getTransportRepository() {
    return injectTransportRepository(TransportRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private TransportFragment injectTransportFragment(TransportFragment instance) {
    // The three AppComponent values are fetched on every inject, so a fragment injected again is
    // filled again from the parent.
    TransportFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    TransportFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    TransportFragment_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    TransportFragment_MembersInjector.injectRepository(instance, getTransportRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private TransportRepository injectTransportRepository(TransportRepository instance) {
    // Uses the same API service injector as the repositories in the other transport components.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null immediately and returns the builder for chaining.
     */
    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TransportComponent build() {
      // Throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerTransportComponent(appComponent, appComponentRepo);
    }
  }
}
