/*
 * Writes the three injected dependencies into CarHistoryPaymentActivity: the payment repository,
 * the intent starter and the card repository. The component builds it with one provider per
 * dependency. injectMembers calls get on each provider once per injection and assigns the results
 * in a fixed order. The static inject methods write the activity's package-private fields
 * directly, so those fields must not be made private.
 */
package com.fenritec.screens.home.menu.carhistory.payment;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayCarHistoryRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CarHistoryPaymentActivity_MembersInjector implements MembersInjector<CarHistoryPaymentActivity> {
  private final Provider<PayCarHistoryRepository> repositoryPayProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  public CarHistoryPaymentActivity_MembersInjector(
      Provider<PayCarHistoryRepository> repositoryPayProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.repositoryPayProvider = repositoryPayProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  public static MembersInjector<CarHistoryPaymentActivity> create(
      Provider<PayCarHistoryRepository> repositoryPayProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new CarHistoryPaymentActivity_MembersInjector(repositoryPayProvider, intentStarterProvider, creditCardRepoProvider);
  }

  /**
   * Each call pulls a fresh value from every provider; whether that is a new object or a shared
   * one depends on the provider's scope.
   */
  @Override
  public void injectMembers(CarHistoryPaymentActivity instance) {
    injectRepositoryPay(instance, repositoryPayProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.carhistory.payment.CarHistoryPaymentActivity.repositoryPay")
  public static void injectRepositoryPay(CarHistoryPaymentActivity instance,
      PayCarHistoryRepository repositoryPay) {
    instance.repositoryPay = repositoryPay;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.carhistory.payment.CarHistoryPaymentActivity.intentStarter")
  public static void injectIntentStarter(CarHistoryPaymentActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.carhistory.payment.CarHistoryPaymentActivity.creditCardRepo")
  public static void injectCreditCardRepo(CarHistoryPaymentActivity instance,
      CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }
}
