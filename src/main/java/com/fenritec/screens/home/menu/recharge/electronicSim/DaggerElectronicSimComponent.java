/*
 * Builds the object that fills an ElectronicSimFragment's injected fields from two parent
 * components. The Builder takes an AppComponent and an AppComponentRepo, refuses to build unless
 * both are set, and passes them to the private constructor. Each inject call reads intentStarter
 * and eventBus from AppComponent, checking each for null. It also creates a fresh
 * OffersEsimRepository whose API service comes from AppComponentRepo. All three values are written
 * through ElectronicSimFragment_MembersInjector's static methods, and nothing is cached between
 * calls.
 */
package com.fenritec.screens.home.menu.recharge.electronicSim;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.OffersEsimRepository;
import com.fenritec.repository.OffersEsimRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps the two parent components given to the Builder, and every dependency the fragment needs is
 * read from them on demand.
 */
public final class DaggerElectronicSimComponent implements ElectronicSimComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerElectronicSimComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, so each call builds a new repository through the factory and fills its API service,
   * and each inject call gives the fragment its own repository.
   */
  private OffersEsimRepository getOffersEsimRepository() {
    return injectOffersEsimRepository(OffersEsimRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private ElectronicSimFragment injectElectronicSimFragment(ElectronicSimFragment instance) {
    // A null from a parent accessor throws NullPointerException with this message. Fields are set
    // in order intentStarter, repository, eventBus, so a null eventBus still leaves the first two
    // assigned.
    ElectronicSimFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    ElectronicSimFragment_MembersInjector.injectRepository(instance, getOffersEsimRepository());
    ElectronicSimFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private OffersEsimRepository injectOffersEsimRepository(OffersEsimRepository instance) {
    // Fills the repository's API service from AppComponentRepo, and a null service throws before
    // the repository is returned.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ElectronicSimFragment fragment) {
    injectElectronicSimFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called. The setters may run in any
     * order, and calling one again replaces the value.
     */
    public ElectronicSimComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerElectronicSimComponent(appComponent, appComponentRepo);
    }
  }
}
