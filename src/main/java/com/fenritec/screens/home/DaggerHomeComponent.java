/*
 * Builds the object graph for HomeActivity. A Builder collects the two parent components, build()
 * checks that both were supplied, and inject() then fills each injected field of the activity.
 * Each repository is created new on every inject call through its factory and then given the API
 * service from AppComponentRepo; LoadDatasetBillRepo also gets two data sources from there. The
 * intent starter, event bus and scan-code holder come straight from AppComponent. Nothing is
 * cached in this class, so two inject calls give two sets of repository objects even though the
 * interface carries HomeScope.
 */
package com.fenritec.screens.home;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CommercialsRepository;
import com.fenritec.repository.CommercialsRepository_Factory;
import com.fenritec.repository.CommercialsRepository_MembersInjector;
import com.fenritec.repository.CountryEsimRepository;
import com.fenritec.repository.CountryEsimRepository_Factory;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.ExternalProductsRepository;
import com.fenritec.repository.ExternalProductsRepository_Factory;
import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.repository.GetMyAccountRepository_Factory;
import com.fenritec.repository.LoadDatasetBillRepo;
import com.fenritec.repository.LoadDatasetBillRepo_Factory;
import com.fenritec.repository.LoadDatasetBillRepo_MembersInjector;
import com.fenritec.repository.ParkingRepository;
import com.fenritec.repository.ParkingRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;
import com.fenritec.repository.RechargeIntItemRepository;
import com.fenritec.repository.RechargeIntItemRepository_Factory;
import com.fenritec.repository.RechargeIntItemRepository_MembersInjector;
import com.fenritec.repository.ReclamRepository;
import com.fenritec.repository.ReclamRepository_Factory;
import com.fenritec.repository.ReclamRepository_MembersInjector;
import com.fenritec.repository.SplashScreenPhotosRepo;
import com.fenritec.repository.SplashScreenPhotosRepo_Factory;
import com.fenritec.repository.SplashScreenPhotosRepo_MembersInjector;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.repository.UniversalScanDataHandler_Factory;
import com.fenritec.repository.UniversalScanDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Supplies the API services and data-layer objects that the repositories need. It is set once
   * from the Builder and read on every inject.
   */
  private final AppComponentRepo appComponentRepo;

  /**
   * Supplies the three app-wide helpers that are written directly into the activity: the intent
   * starter, the event bus and the scan-code holder.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * parent.
   */
  private DaggerHomeComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  /**
   * Usage: call appComponent(...) and appComponentRepo(...) in either order, then build();
   * skipping either setter makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get* helper creates a new repository through its factory and at once runs the matching
   * inject* method, so the activity never receives a repository without its API service.
   */
  private CommercialsRepository getCommercialsRepository() {
    return injectCommercialsRepository(CommercialsRepository_Factory.newInstance());
  }

  private CountryEsimRepository getCountryEsimRepository() {
    return injectCountryEsimRepository(CountryEsimRepository_Factory.newInstance());
  }

  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private ExternalProductsRepository getExternalProductsRepository() {
    return injectExternalProductsRepository(ExternalProductsRepository_Factory.newInstance());
  }

  private GetMyAccountRepository getGetMyAccountRepository() {
    return injectGetMyAccountRepository(GetMyAccountRepository_Factory.newInstance());
  }

  /**
   * Unlike the other get* helpers, this one's inject step also pulls a DAO and a transactions
   * repository from AppComponentRepo.
   */
  private LoadDatasetBillRepo getLoadDatasetBillRepo() {
    return injectLoadDatasetBillRepo(LoadDatasetBillRepo_Factory.newInstance());
  }

  private ParkingRepository getParkingRepository() {
    return injectParkingRepository(ParkingRepository_Factory.newInstance());
  }

  private RechargeIntItemRepository getRechargeIntItemRepository() {
    return injectRechargeIntItemRepository(RechargeIntItemRepository_Factory.newInstance());
  }

  private ReclamRepository getReclamRepository() {
    return injectReclamRepository(ReclamRepository_Factory.newInstance());
  }

  private SplashScreenPhotosRepo getSplashScreenPhotosRepo() {
    return injectSplashScreenPhotosRepo(SplashScreenPhotosRepo_Factory.newInstance());
  }

  private UniversalScanDataHandler getUniversalScanDataHandler() {
    return injectUniversalScanDataHandler(UniversalScanDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CommercialsRepository injectCommercialsRepository(CommercialsRepository instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the parent's
    // provider method returns null. A misconfigured parent therefore fails during injection rather
    // than at the first API call.
    CommercialsRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CountryEsimRepository injectCountryEsimRepository(CountryEsimRepository instance) {
    // CountryEsimRepository gets its service through QRShopRepoInterface_MembersInjector rather
    // than an injector of its own. ExternalProductsRepository, GetMyAccountRepository,
    // LoadDatasetBillRepo and ParkingRepository do the same, so a change to that shared injector
    // affects all five.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ExternalProductsRepository injectExternalProductsRepository(
      ExternalProductsRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GetMyAccountRepository injectGetMyAccountRepository(GetMyAccountRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the activity's fourteen injected fields. Repositories come through the get* helpers, and
   * the three helpers come from AppComponent with a null check. The order matches
   * HomeActivity_MembersInjector.injectMembers, though no assignment reads another field.
   */
  @CanIgnoreReturnValue
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectReclamRepository(instance, getReclamRepository());
    HomeActivity_MembersInjector.injectRepositorySplash(instance, getSplashScreenPhotosRepo());
    // AppComponent is asked again on every inject; whether the activity shares this object with
    // others depends on how AppComponent provides it.
    HomeActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectCountryEsimRepository(instance, getCountryEsimRepository());
    HomeActivity_MembersInjector.injectRepositoryCards(instance, getCreditCardRepo());
    HomeActivity_MembersInjector.injectRepositoryMyAccountData(instance, getGetMyAccountRepository());
    HomeActivity_MembersInjector.injectRepositoryIntItem(instance, getRechargeIntItemRepository());
    HomeActivity_MembersInjector.injectParkingRepository(instance, getParkingRepository());
    HomeActivity_MembersInjector.injectExternalProductRepo(instance, getExternalProductsRepository());
    HomeActivity_MembersInjector.injectRepositoryCommercials(instance, getCommercialsRepository());
    HomeActivity_MembersInjector.injectRepositoryDatasetBill(instance, getLoadDatasetBillRepo());
    HomeActivity_MembersInjector.injectRepositoryUniversalScan(instance, getUniversalScanDataHandler());
    HomeActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoadDatasetBillRepo injectLoadDatasetBillRepo(LoadDatasetBillRepo instance) {
    // Three fields are set here: the API service through the shared injector, then the app data
    // DAO and the database transactions repository, each null-checked.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    LoadDatasetBillRepo_MembersInjector.injectAppDataDao(instance, Preconditions.checkNotNull(appComponentRepo.providesAppRepository(), "Cannot return null from a non-@Nullable component method"));
    LoadDatasetBillRepo_MembersInjector.injectDatabaseTransactionsRepository(instance, Preconditions.checkNotNull(appComponentRepo.providesDatabaseTransactionsRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ParkingRepository injectParkingRepository(ParkingRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RechargeIntItemRepository injectRechargeIntItemRepository(
      RechargeIntItemRepository instance) {
    // Only this repository receives provideApiServiceSc() instead of provideApiService();
    // switching the call would give it the same service as every other repository.
    RechargeIntItemRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiServiceSc(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ReclamRepository injectReclamRepository(ReclamRepository instance) {
    ReclamRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SplashScreenPhotosRepo injectSplashScreenPhotosRepo(SplashScreenPhotosRepo instance) {
    SplashScreenPhotosRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private UniversalScanDataHandler injectUniversalScanDataHandler(
      UniversalScanDataHandler instance) {
    UniversalScanDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to injectHomeActivity and drops the returned activity, which CanIgnoreReturnValue
   * allows. Calling it twice on one activity replaces all fourteen fields with new objects.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Collects both parent components. Each setter rejects null at once and returns the builder for
   * chaining, and calling a setter twice keeps the last value.
   */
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

    public HomeComponent build() {
      // The fields start as null, so checkBuilderRequirement throws IllegalStateException naming
      // the missing class when its setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      // Returns the HomeComponent interface type, so callers see only inject().
      return new DaggerHomeComponent(appComponent, appComponentRepo);
    }
  }
}
