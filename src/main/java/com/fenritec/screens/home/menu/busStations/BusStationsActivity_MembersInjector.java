/*
 * Fills the three @Inject fields of BusStationsActivity from providers. injectMembers gets an
 * instance from each provider and assigns it through a static setter, one per field; the setters
 * write the package-private fields directly because they share the activity's package.
 */
package com.fenritec.screens.home.menu.busStations;

import com.fenritec.repository.AutogariRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("QualifierInjection")
public final class BusStationsActivity_MembersInjector implements MembersInjector<BusStationsActivity> {
  /**
   * Providers are kept for the injector's lifetime and queried again on every injectMembers call.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<AutogariRepository> autogariRepositoryProvider;

  public BusStationsActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<AutogariRepository> autogariRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.autogariRepositoryProvider = autogariRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<BusStationsActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<AutogariRepository> autogariRepositoryProvider) {
    return new BusStationsActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, autogariRepositoryProvider);
  }

  @Override
  public void injectMembers(BusStationsActivity instance) {
    // Fields are set in the order intentStarter, creditCardRepo, autogariRepository, calling get()
    // once on each provider per injection.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectAutogariRepository(instance, autogariRepositoryProvider.get());
  }

  /**
   * Records the fully qualified name of the field that this setter writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.busStations.BusStationsActivity.intentStarter")
  public static void injectIntentStarter(BusStationsActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.busStations.BusStationsActivity.creditCardRepo")
  public static void injectCreditCardRepo(BusStationsActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.busStations.BusStationsActivity.autogariRepository")
  public static void injectAutogariRepository(BusStationsActivity instance,
      AutogariRepository autogariRepository) {
    instance.autogariRepository = autogariRepository;
  }
}
