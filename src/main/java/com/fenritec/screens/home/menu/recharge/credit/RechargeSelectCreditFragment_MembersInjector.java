/*
 * Dagger members injector for RechargeSelectCreditFragment, holding providers for the
 * IntentStarter and the EventBus. injectMembers pulls one instance from each provider and assigns
 * it. The static helpers write the fragment's package-private fields directly, and the component
 * calls those helpers itself rather than building this injector.
 */
package com.fenritec.screens.home.menu.recharge.credit;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RechargeSelectCreditFragment_MembersInjector implements MembersInjector<RechargeSelectCreditFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public RechargeSelectCreditFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RechargeSelectCreditFragment> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    return new RechargeSelectCreditFragment_MembersInjector(intentStarterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RechargeSelectCreditFragment instance) {
    // Fills the intent starter before the event bus, and each call fetches fresh values from the
    // providers.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.credit.RechargeSelectCreditFragment.intentStarter")
  public static void injectIntentStarter(RechargeSelectCreditFragment instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.credit.RechargeSelectCreditFragment.eventBus")
  public static void injectEventBus(RechargeSelectCreditFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
