/*
 * Writes four fields of PlaneWebActivity directly: the intent starter, the credit card repository,
 * the travel currency repository and the RCATravelDataHandler. An instance made by create() holds
 * one Provider per field and, in injectMembers, takes one value from each Provider. The static
 * inject methods let a component assign each field from values it already has, which is how
 * DaggerPlaneActivityComponent uses them.
 */
package com.fenritec.screens.home.menu.planeTickets;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.TravelCurrencyRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlaneWebActivity_MembersInjector implements MembersInjector<PlaneWebActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<TravelCurrencyRepository> currencyRepositoryProvider;

  private final Provider<RCATravelDataHandler> repositoryProvider;

  /**
   * Keeps only the Providers; no value is fetched until injectMembers runs.
   */
  public PlaneWebActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<TravelCurrencyRepository> currencyRepositoryProvider,
      Provider<RCATravelDataHandler> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlaneWebActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<TravelCurrencyRepository> currencyRepositoryProvider,
      Provider<RCATravelDataHandler> repositoryProvider) {
    return new PlaneWebActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, currencyRepositoryProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PlaneWebActivity instance) {
    // Each call asks every Provider once, in this field order, so the values are fetched again on
    // every injection.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectCurrencyRepository(instance, currencyRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Names the target field; the direct assignment below needs that field to be visible from this
   * package.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity.intentStarter")
  public static void injectIntentStarter(PlaneWebActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity.creditCardRepo")
  public static void injectCreditCardRepo(PlaneWebActivity instance, CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity.currencyRepository")
  public static void injectCurrencyRepository(PlaneWebActivity instance,
      TravelCurrencyRepository currencyRepository) {
    instance.currencyRepository = currencyRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.planeTickets.PlaneWebActivity.repository")
  public static void injectRepository(PlaneWebActivity instance, RCATravelDataHandler repository) {
    instance.repository = repository;
  }
}
