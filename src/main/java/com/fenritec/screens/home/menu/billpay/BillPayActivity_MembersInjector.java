/*
 * Fills the four injected fields of a BillPayActivity: an IntentStarter, an EventBus, a
 * BillPayRepository and a CreditCardRepo. The injector keeps one provider per field, passed to
 * create or the constructor in that same argument order. injectMembers asks each provider for a
 * value and passes it to the matching static setter, which writes the field directly.
 * DaggerBillPayComponent calls these static setters itself with values it builds, so the providers
 * are bypassed on that path.
 */
package com.fenritec.screens.home.menu.billpay;

import com.fenritec.repository.BillPayRepository;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BillPayActivity_MembersInjector implements MembersInjector<BillPayActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BillPayRepository> repositoryProvider;

  private final Provider<CreditCardRepo> creditCardRepoProvider;

  /**
   * Providers are only stored here; values are requested only when injectMembers runs.
   */
  public BillPayActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider, Provider<BillPayRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.creditCardRepoProvider = creditCardRepoProvider;
  }

  public static MembersInjector<BillPayActivity> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider,
      Provider<BillPayRepository> repositoryProvider,
      Provider<CreditCardRepo> creditCardRepoProvider) {
    return new BillPayActivity_MembersInjector(intentStarterProvider, eventBusProvider, repositoryProvider, creditCardRepoProvider);
  }

  /**
   * The four setters run in declaration order, and a provider that throws stops injection with the
   * later fields unset.
   */
  @Override
  public void injectMembers(BillPayActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectCreditCardRepo(instance, creditCardRepoProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.BillPayActivity.intentStarter")
  public static void injectIntentStarter(BillPayActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.BillPayActivity.eventBus")
  public static void injectEventBus(BillPayActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The field is assigned directly, so the activity must declare repository with at least package
   * visibility; the same holds for the other three targets.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.BillPayActivity.repository")
  public static void injectRepository(BillPayActivity instance, BillPayRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.BillPayActivity.creditCardRepo")
  public static void injectCreditCardRepo(BillPayActivity instance, CreditCardRepo creditCardRepo) {
    instance.creditCardRepo = creditCardRepo;
  }
}
