/*
 * Sets the injected fields of WlcPaymentActivity from three providers. The intent starter and
 * credit card repository go through PaymentActivity's injector, and the WLC repository is assigned
 * by injectWlcRepository. DaggerWlcPaymentComponent calls only the static injectWlcRepository,
 * passing in repositories it builds itself.
 */
package com.fenritec.screens.payment.wlc;

import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.WlcRepository;
import com.fenritec.screens.payment.PaymentActivity_MembersInjector;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WlcPaymentActivity_MembersInjector implements MembersInjector<WlcPaymentActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  private final Provider<WlcRepository> wlcRepositoryProvider;

  public WlcPaymentActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<WlcRepository> wlcRepositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
    this.wlcRepositoryProvider = wlcRepositoryProvider;
  }

  public static MembersInjector<WlcPaymentActivity> create(
      Provider<IntentStarter> intentStarterProvider, Provider<CreditCardRepo> creditCardRepoProvider,
      Provider<WlcRepository> wlcRepositoryProvider) {
    return new WlcPaymentActivity_MembersInjector(intentStarterProvider, creditCardRepoProvider, wlcRepositoryProvider);
  }

  @Override
  public void injectMembers(WlcPaymentActivity instance) {
    // Each call gets a value from every provider, setting base-class fields before the subclass
    // field.
    PaymentActivity_MembersInjector.injectIntentStarter(instance, intentStarterProvider.get());
    PaymentActivity_MembersInjector.injectCreditCardRepo(instance, creditCardRepoProvider.get());
    injectWlcRepository(instance, wlcRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.payment.wlc.WlcPaymentActivity.wlcRepository")
  public static void injectWlcRepository(WlcPaymentActivity instance,
      WlcRepository wlcRepository) {
    // Writes the package-private field directly, so this class must stay in the activity's
    // package.
    instance.wlcRepository = wlcRepository;
  }
}
