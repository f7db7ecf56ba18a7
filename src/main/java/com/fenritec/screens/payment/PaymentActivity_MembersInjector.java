/*
 * Sets the two injected fields of PaymentActivity. injectMembers takes one value from each
 * Provider at call time and stores it. The static methods assign the fields directly, which works
 * because this class shares a package with the activity, whose creditCardRepo field has package
 * access.
 */
package com.fenritec.screens.payment;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  public PaymentActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new PaymentActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on the
    // providers passed in.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  @InjectedFieldSignature(
      "com.fenritec.screens.payment.PaymentActivity.intentStarter")
  public static void injectIntentStarter(PaymentActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature(
      "com.fenritec.screens.payment.PaymentActivity.creditCardRepo")
  public static void injectCreditCardRepo(PaymentActivity instance, CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }
}
