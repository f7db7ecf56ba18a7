/*
 * Fills four fields of a ParkingMapsActivity: a card repository, an intent starter, an SMS check
 * handler and a parking cache repository. The injector keeps one Provider per field. injectMembers
 * takes one value from each provider and passes it to that field's static setter. The setters
 * write the field directly and are public, so a component can supply values it built itself, as
 * DaggerParkingMapsComponent does instead of creating this injector.
 */
package com.fenritec.screens.home.menu.parkingMaps;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.SmsCheckDataHandler;
import com.fenritec.screens.home.menu.parkingMaps.cache.ParkingCacheRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ParkingMapsActivity_MembersInjector implements MembersInjector<ParkingMapsActivity> {
  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<SmsCheckDataHandler> repositorySmsProvider;

  /**
   * Named repository but typed ParkingCacheRepository; repositorySmsProvider supplies the
   * SmsCheckDataHandler for the separate repositorySms field.
   */
  private final Provider<ParkingCacheRepository> repositoryProvider;

  public ParkingMapsActivity_MembersInjector(Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<SmsCheckDataHandler> repositorySmsProvider,
      Provider<ParkingCacheRepository> repositoryProvider) {
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.repositorySmsProvider = repositorySmsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ParkingMapsActivity> create(
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<SmsCheckDataHandler> repositorySmsProvider,
      Provider<ParkingCacheRepository> repositoryProvider) {
    return new ParkingMapsActivity_MembersInjector(creditCardRepoProvider, intentStarterProvider, repositorySmsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ParkingMapsActivity instance) {
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepositorySms(instance, repositorySmsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity.creditCardRepo")
  public static void injectCreditCardRepo(ParkingMapsActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity.intentStarter")
  public static void injectIntentStarter(ParkingMapsActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity.repositorySms")
  public static void injectRepositorySms(ParkingMapsActivity instance,
      SmsCheckDataHandler repositorySms) {
    instance.repositorySms = repositorySms;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.parkingMaps.ParkingMapsActivity.repository")
  public static void injectRepository(ParkingMapsActivity instance,
      ParkingCacheRepository repository) {
    instance.repository = repository;
  }
}
