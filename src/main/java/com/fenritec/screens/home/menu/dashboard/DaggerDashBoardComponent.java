/*
 * Fills the six dependency fields of a DashBoardFragment. The intent starter and event bus come
 * straight from AppComponent. DashBoardRepository, ActiveParkingRepository, ActivatePocoRepository
 * and AddDeleteFavoriteRepository are each taken from their factory and handed the api service
 * from AppComponentRepo first. A caller must give Builder both parents before build, then call
 * inject. No repository is kept in this component, so each inject call builds all four again.
 */
package com.fenritec.screens.home.menu.dashboard;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.ActivatePocoRepository;
import com.fenritec.repository.ActivatePocoRepository_Factory;
import com.fenritec.repository.ActivatePocoRepository_MembersInjector;
import com.fenritec.repository.ActiveParkingRepository;
import com.fenritec.repository.ActiveParkingRepository_Factory;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository_Factory;
import com.fenritec.repository.AddDeleteFavoriteRepository_MembersInjector;
import com.fenritec.repository.DashBoardRepository;
import com.fenritec.repository.DashBoardRepository_Factory;
import com.fenritec.repository.DashBoardRepository_MembersInjector;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDashBoardComponent implements DashBoardComponent {
  /**
   * Source of the intent starter and event bus that go straight into the fragment.
   */
  private final AppComponent appComponent;

  /**
   * Source of the api service that every repository built here receives.
   */
  private final AppComponentRepo appComponentRepo;

  /**
   * Reached only through Builder.build, after both parents have been checked as non-null.
   */
  private DaggerDashBoardComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each of these getters asks its factory for an instance and fills it before returning it; none
   * caches, so the fragment gets repositories that this component does not hold.
   */
  private ActivatePocoRepository getActivatePocoRepository() {
    return injectActivatePocoRepository(ActivatePocoRepository_Factory.newInstance());
  }

  private ActiveParkingRepository getActiveParkingRepository() {
    return injectActiveParkingRepository(ActiveParkingRepository_Factory.newInstance());
  }

  private AddDeleteFavoriteRepository getAddDeleteFavoriteRepository() {
    return injectAddDeleteFavoriteRepository(AddDeleteFavoriteRepository_Factory.newInstance());
  }

  private DashBoardRepository getDashBoardRepository() {
    return injectDashBoardRepository(DashBoardRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private ActivatePocoRepository injectActivatePocoRepository(ActivatePocoRepository instance) {
    // Every repository here checks that the api service is non-null before setting it, so a null
    // from AppComponentRepo stops injection with a NullPointerException.
    ActivatePocoRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ActiveParkingRepository injectActiveParkingRepository(ActiveParkingRepository instance) {
    // ActiveParkingRepository gets its api service through the QRShopRepoInterface injector, while
    // the other three use injectors named for their own class.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AddDeleteFavoriteRepository injectAddDeleteFavoriteRepository(
      AddDeleteFavoriteRepository instance) {
    AddDeleteFavoriteRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private DashBoardFragment injectDashBoardFragment(DashBoardFragment instance) {
    // Fields are filled top to bottom; if a later check throws, the fields set before it stay set
    // and the ones after it stay unset.
    DashBoardFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    DashBoardFragment_MembersInjector.injectRepository(instance, getDashBoardRepository());
    DashBoardFragment_MembersInjector.injectRepositoryParking(instance, getActiveParkingRepository());
    DashBoardFragment_MembersInjector.injectRepositoryActivatePoco(instance, getActivatePocoRepository());
    DashBoardFragment_MembersInjector.injectRepositoryAddDelFav(instance, getAddDeleteFavoriteRepository());
    // The event bus goes in last, so a null from AppComponent here fails only after all four
    // repositories have been built and set.
    DashBoardFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private DashBoardRepository injectDashBoardRepository(DashBoardRepository instance) {
    DashBoardRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(DashBoardFragment fragment) {
    // The fragment is changed in place; the returned reference is not used.
    injectDashBoardFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here rather than at build; a second call overwrites the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public DashBoardComponent build() {
      // Throws, naming the class, if the matching setter was never called, so both parents are
      // required before a component exists.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerDashBoardComponent(appComponent, appComponentRepo);
    }
  }
}
