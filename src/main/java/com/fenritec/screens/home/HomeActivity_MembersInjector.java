/*
 * Assigns HomeActivity's fourteen injected fields in one of two ways. injectMembers fetches values
 * from stored Providers, while DaggerHomeComponent calls the static inject* setters directly with
 * objects it builds itself. create() and the constructor only store the Providers, and nothing is
 * fetched until injectMembers runs. The static setters write the activity's fields directly, so
 * those fields must stay accessible from this package. Each setter's InjectedFieldSignature names
 * the exact field it writes.
 */
package com.fenritec.screens.home;

import com.fenritec.repository.CommercialsRepository;
import com.fenritec.repository.CountryEsimRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.ExternalProductsRepository;
import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.repository.LoadDatasetBillRepo;
import com.fenritec.repository.ParkingRepository;
import com.fenritec.repository.RechargeIntItemRepository;
import com.fenritec.repository.ReclamRepository;
import com.fenritec.repository.SplashScreenPhotosRepo;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Dagger's MembersInjector so the activity can also be filled through the injectMembers
 * path, not only through DaggerHomeComponent's direct setter calls.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * One Provider is held per injected field for the injector's lifetime. Whether get() returns a
   * new or a shared object depends on each Provider's own binding.
   */
  private final Provider<ReclamRepository> reclamRepositoryProvider;

  private final Provider<SplashScreenPhotosRepo> repositorySplashProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CountryEsimRepository> countryEsimRepositoryProvider;

  private final Provider<CreditCardRepo> repositoryCardsProvider;

  private final Provider<GetMyAccountRepository> repositoryMyAccountDataProvider;

  private final Provider<RechargeIntItemRepository> repositoryIntItemProvider;

  private final Provider<ParkingRepository> parkingRepositoryProvider;

  private final Provider<ExternalProductsRepository> externalProductRepoProvider;

  private final Provider<CommercialsRepository> repositoryCommercialsProvider;

  private final Provider<LoadDatasetBillRepo> repositoryDatasetBillProvider;

  private final Provider<UniversalScanDataHandler> repositoryUniversalScanProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  /**
   * Providers are stored as given with no null check; a null one fails with NullPointerException
   * only when injectMembers calls get() on it. All fourteen parameter types differ, so passing two
   * of them in the wrong order does not compile.
   */
  public HomeActivity_MembersInjector(Provider<ReclamRepository> reclamRepositoryProvider,
      Provider<SplashScreenPhotosRepo> repositorySplashProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<CountryEsimRepository> countryEsimRepositoryProvider,
      Provider<CreditCardRepo> repositoryCardsProvider,
      Provider<GetMyAccountRepository> repositoryMyAccountDataProvider,
      Provider<RechargeIntItemRepository> repositoryIntItemProvider,
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ExternalProductsRepository> externalProductRepoProvider,
      Provider<CommercialsRepository> repositoryCommercialsProvider,
      Provider<LoadDatasetBillRepo> repositoryDatasetBillProvider,
      Provider<UniversalScanDataHandler> repositoryUniversalScanProvider,
      Provider<EventBus> eventBusProvider, Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.reclamRepositoryProvider = reclamRepositoryProvider;
    this.repositorySplashProvider = repositorySplashProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.countryEsimRepositoryProvider = countryEsimRepositoryProvider;
    this.repositoryCardsProvider = repositoryCardsProvider;
    this.repositoryMyAccountDataProvider = repositoryMyAccountDataProvider;
    this.repositoryIntItemProvider = repositoryIntItemProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.externalProductRepoProvider = externalProductRepoProvider;
    this.repositoryCommercialsProvider = repositoryCommercialsProvider;
    this.repositoryDatasetBillProvider = repositoryDatasetBillProvider;
    this.repositoryUniversalScanProvider = repositoryUniversalScanProvider;
    this.eventBusProvider = eventBusProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  /**
   * Static factory that adds nothing over the constructor and forwards all fourteen Providers in
   * the same order.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ReclamRepository> reclamRepositoryProvider,
      Provider<SplashScreenPhotosRepo> repositorySplashProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<CountryEsimRepository> countryEsimRepositoryProvider,
      Provider<CreditCardRepo> repositoryCardsProvider,
      Provider<GetMyAccountRepository> repositoryMyAccountDataProvider,
      Provider<RechargeIntItemRepository> repositoryIntItemProvider,
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ExternalProductsRepository> externalProductRepoProvider,
      Provider<CommercialsRepository> repositoryCommercialsProvider,
      Provider<LoadDatasetBillRepo> repositoryDatasetBillProvider,
      Provider<UniversalScanDataHandler> repositoryUniversalScanProvider,
      Provider<EventBus> eventBusProvider, Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new HomeActivity_MembersInjector(reclamRepositoryProvider, repositorySplashProvider, intentStarterProvider, countryEsimRepositoryProvider, repositoryCardsProvider, repositoryMyAccountDataProvider, repositoryIntItemProvider, parkingRepositoryProvider, externalProductRepoProvider, repositoryCommercialsProvider, repositoryDatasetBillProvider, repositoryUniversalScanProvider, eventBusProvider, scanCodeHolderProvider);
  }

  /**
   * Each static setter below is a plain field write with no null check, so a null value is stored
   * as is and surfaces only when the activity uses the field.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.countryEsimRepository")
  public static void injectCountryEsimRepository(HomeActivity instance,
      CountryEsimRepository countryEsimRepository) {
    instance.countryEsimRepository = countryEsimRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.eventBus")
  public static void injectEventBus(HomeActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.externalProductRepo")
  public static void injectExternalProductRepo(HomeActivity instance,
      ExternalProductsRepository externalProductRepo) {
    instance.externalProductRepo = externalProductRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.intentStarter")
  public static void injectIntentStarter(HomeActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.parkingRepository")
  public static void injectParkingRepository(HomeActivity instance,
      ParkingRepository parkingRepository) {
    instance.parkingRepository = parkingRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.reclamRepository")
  public static void injectReclamRepository(HomeActivity instance,
      ReclamRepository reclamRepository) {
    instance.reclamRepository = reclamRepository;
  }

  /**
   * Field names differ from the types they hold (repositoryCards holds a CreditCardRepo), so rely
   * on the InjectedFieldSignature value when renaming a field.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryCards")
  public static void injectRepositoryCards(HomeActivity instance,
      CreditCardRepo repositoryCards) {
    instance.repositoryCards = repositoryCards;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryCommercials")
  public static void injectRepositoryCommercials(HomeActivity instance,
      CommercialsRepository repositoryCommercials) {
    instance.repositoryCommercials = repositoryCommercials;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryDatasetBill")
  public static void injectRepositoryDatasetBill(HomeActivity instance,
      LoadDatasetBillRepo repositoryDatasetBill) {
    instance.repositoryDatasetBill = repositoryDatasetBill;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryIntItem")
  public static void injectRepositoryIntItem(HomeActivity instance,
      RechargeIntItemRepository repositoryIntItem) {
    instance.repositoryIntItem = repositoryIntItem;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryMyAccountData")
  public static void injectRepositoryMyAccountData(HomeActivity instance,
      GetMyAccountRepository repositoryMyAccountData) {
    instance.repositoryMyAccountData = repositoryMyAccountData;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositorySplash")
  public static void injectRepositorySplash(HomeActivity instance,
      SplashScreenPhotosRepo repositorySplash) {
    instance.repositorySplash = repositorySplash;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.repositoryUniversalScan")
  public static void injectRepositoryUniversalScan(HomeActivity instance,
      UniversalScanDataHandler repositoryUniversalScan) {
    instance.repositoryUniversalScan = repositoryUniversalScan;
  }

  /**
   * The last of the fourteen setters; any new activity field needs its own setter here and a
   * matching line in injectMembers.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.HomeActivity.scanCodeHolder")
  public static void injectScanCodeHolder(HomeActivity instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }

  /**
   * Calls get() exactly once on each Provider, at the time of the call, so a Provider that builds
   * new objects gives each activity its own repositories. A second call on the same activity
   * overwrites every field. If a Provider throws, the sequence stops there: fields set earlier
   * keep their new values and later ones stay unchanged.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // The order matches injectHomeActivity in DaggerHomeComponent. Because no assignment reads
    // another field, reordering changes only when each Provider's get() runs.
    injectReclamRepository(instance, reclamRepositoryProvider.get());
    injectRepositorySplash(instance, repositorySplashProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCountryEsimRepository(instance, countryEsimRepositoryProvider.get());
    injectRepositoryCards(instance, repositoryCardsProvider.get());
    injectRepositoryMyAccountData(instance, repositoryMyAccountDataProvider.get());
    injectRepositoryIntItem(instance, repositoryIntItemProvider.get());
    injectParkingRepository(instance, parkingRepositoryProvider.get());
    injectExternalProductRepo(instance, externalProductRepoProvider.get());
    injectRepositoryCommercials(instance, repositoryCommercialsProvider.get());
    injectRepositoryDatasetBill(instance, repositoryDatasetBillProvider.get());
    injectRepositoryUniversalScan(instance, repositoryUniversalScanProvider.get());
    // The event bus and scan-code holder are fetched last, after all repositories, so a failing
    // repository Provider prevents them from being set.
    injectEventBus(instance, eventBusProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }
}
