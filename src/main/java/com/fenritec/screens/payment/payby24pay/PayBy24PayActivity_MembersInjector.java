/*
 * Sets the three injected fields of a PayBy24PayActivity from Providers. injectMembers fills the
 * two PaymentActivity fields through that class's injector first, then the activity's own
 * repository field. create only wraps the providers. The static injectPayBy24PayRepository can be
 * called without an injector instance, as the component class does.
 */
package com.fenritec.screens.payment.payby24pay;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.PayBy24PayRepository;
import com.fenritec.screens.payment.PaymentActivity_MembersInjector;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PayBy24PayActivity_MembersInjector implements MembersInjector<PayBy24PayActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<PayBy24PayRepository> payBy24PayRepositoryProvider;

  public PayBy24PayActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<PayBy24PayRepository> payBy24PayRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.payBy24PayRepositoryProvider = payBy24PayRepositoryProvider;
  }

  public static MembersInjector<PayBy24PayActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<PayBy24PayRepository> payBy24PayRepositoryProvider) {
    return new PayBy24PayActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, payBy24PayRepositoryProvider);
  }

  @Override
  public void injectMembers(PayBy24PayActivity instance) {
    // get() is called on each provider every time injectMembers runs, so each injection takes
    // whatever instance the provider returns at that moment.
    PaymentActivity_MembersInjector.injectIntentStarter(instance, intentStarterProvider.get());
    PaymentActivity_MembersInjector.injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectPayBy24PayRepository(instance, payBy24PayRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.payment.payby24pay.PayBy24PayActivity.payBy24PayRepository")
  public static void injectPayBy24PayRepository(PayBy24PayActivity instance,
      PayBy24PayRepository payBy24PayRepository) {
    // The field is assigned directly, which works because the field has package access and this
    // class is in the same package.
    instance.payBy24PayRepository = payBy24PayRepository;
  }
}
