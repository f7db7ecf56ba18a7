/*
 * Dagger members injector that fills three non-private fields of a TrainWebActivity: an
 * IntentStarter, a PayTrainRepository and a CreditCardRepo. One Provider per field is stored at
 * construction, either directly or through create. injectMembers asks each provider for a value
 * and passes it to the matching static setter. A component can also call those setters directly,
 * without any providers.
 */
package com.fenritec.screens.home.menu.trainTickets;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayTrainRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TrainWebActivity_MembersInjector implements MembersInjector<TrainWebActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<PayTrainRepository> repositoryProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  public TrainWebActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<PayTrainRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  public static MembersInjector<TrainWebActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<PayTrainRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new TrainWebActivity_MembersInjector(intentStarterProvider, repositoryProvider, creditCardRepoProvider);
  }

  /**
   * Each call asks every provider once, in the order intent starter, repository, card repo.
   * Whether instances are shared between activities is up to the providers.
   */
  @Override
  public void injectMembers(TrainWebActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the field must stay non-private for the
   * direct assignment from this class to compile.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.trainTickets.TrainWebActivity.intentStarter")
  public static void injectIntentStarter(TrainWebActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.trainTickets.TrainWebActivity.repository")
  public static void injectRepository(TrainWebActivity instance, PayTrainRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.trainTickets.TrainWebActivity.creditCardRepo")
  public static void injectCreditCardRepo(TrainWebActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }
}
