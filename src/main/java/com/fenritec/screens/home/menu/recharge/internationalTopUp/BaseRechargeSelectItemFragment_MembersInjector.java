/*
 * Sets the two @Inject fields of BaseRechargeSelectItemFragment, intentStarter and eventBus, from
 * Provider objects. injectMembers asks each provider for a value on every call and passes it to
 * the matching static setter. DaggerBaseRechargeSelectComponent calls those setters directly and
 * bypasses the providers. The setters write the fields directly, so those fields must stay
 * non-private and in the same package.
 */
package com.fenritec.screens.home.menu.recharge.internationalTopUp;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseRechargeSelectItemFragment_MembersInjector implements MembersInjector<BaseRechargeSelectItemFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public BaseRechargeSelectItemFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BaseRechargeSelectItemFragment> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    return new BaseRechargeSelectItemFragment_MembersInjector(intentStarterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseRechargeSelectItemFragment instance) {
    // Order is intentStarter, then eventBus. A provider that returns null has its null stored as
    // is, with no check here.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.internationalTopUp.BaseRechargeSelectItemFragment.intentStarter")
  public static void injectIntentStarter(BaseRechargeSelectItemFragment instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.internationalTopUp.BaseRechargeSelectItemFragment.eventBus")
  public static void injectEventBus(BaseRechargeSelectItemFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
