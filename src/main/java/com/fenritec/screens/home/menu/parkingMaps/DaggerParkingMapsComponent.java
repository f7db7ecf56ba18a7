/*
 * Dagger-style component that wires a ParkingMapsActivity with four dependencies: a card
 * repository, an intent starter, an SMS check handler and a parking cache repository. AppComponent
 * supplies only the intent starter. The three repositories are created fresh per injection and
 * filled from AppComponentRepo. Callers use builder(), set both parents, call build(), then call
 * inject for each activity. Every parent value passes through checkNotNull, so a null from a
 * parent stops injection with a NullPointerException.
 */
package com.fenritec.screens.home.menu.parkingMaps;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.repository.SmsCheckDataHandler_Factory;
import com.fenritec.repository.SmsCheckDataHandler_MembersInjector;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository_Factory;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerParkingMapsComponent implements ParkingMapsComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  /**
   * Only build() calls this, and only after both parents have been checked to be non-null.
   */
  private DaggerParkingMapsComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {

    this.appComponent = appComponent;
    this.appComponentRepo =appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ParkingMapsActivity parkingMapsActivity) {
    injectParkingMapsActivity(parkingMapsActivity);
  }

  /**
   * Creates a new CreditCardRepo on each call, so each activity gets its own instance.
   */
  private CreditCardRepo getCreditCardRepo() {
      return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

    /**
     * SmsCheckDataHandler is the only object here that is given provideApiServiceSc; the card and
     * parking repositories are given provideApiService instead.
     */
    private SmsCheckDataHandler getSmsCheckDataHandler() {
        return injectSmsCheckDataHandler(SmsCheckDataHandler_Factory.newInstance());
    }

    private ParkingCacheRepository getParkingCacheRepository() {
        return injectParkingCacheRepository(ParkingCacheRepository_Factory.newInstance());
    }

    @CanIgnoreReturnValue
  private ParkingMapsActivity injectParkingMapsActivity(ParkingMapsActivity instance) {
      ParkingMapsActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
      ParkingMapsActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
      ParkingMapsActivity_MembersInjector.injectRepositorySms(instance, getSmsCheckDataHandler());
      ParkingMapsActivity_MembersInjector.injectRepository(instance, getParkingCacheRepository());
    return instance;
  }

    @CanIgnoreReturnValue
    private SmsCheckDataHandler injectSmsCheckDataHandler(SmsCheckDataHandler instance) {
        SmsCheckDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private ParkingCacheRepository injectParkingCacheRepository(ParkingCacheRepository instance) {
        ParkingCacheRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
        ParkingCacheRepository_MembersInjector.injectAppDataDao(instance, Preconditions.checkNotNull(appComponentRepo.providesAppRepository(), "Cannot return null from a non-@Nullable component method"));
        ParkingCacheRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, Preconditions.checkNotNull(appComponentRepo.providesDatabaseTransactionsRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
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

    /**
     * Throws IllegalStateException when either parent is missing; both are required because the
     * intent starter and every repository dependency come from them.
     */
    public ParkingMapsComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
        return new DaggerParkingMapsComponent(appComponent, appComponentRepo);
    }
  }
}
