/*
 * Sets the single @Inject field of RechargeSelectCategoryFragment, eventBus. injectMembers takes a
 * fresh value from the provider on every call. The static injectEventBus lets
 * DaggerRechargeSelectCategoryComponent assign a value directly, without a provider.
 */
package com.fenritec.screens.home.menu.recharge.productcategory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RechargeSelectCategoryFragment_MembersInjector implements MembersInjector<RechargeSelectCategoryFragment> {
  private final Provider<EventBus> eventBusProvider;

  public RechargeSelectCategoryFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RechargeSelectCategoryFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new RechargeSelectCategoryFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RechargeSelectCategoryFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.productcategory.RechargeSelectCategoryFragment.eventBus")
  public static void injectEventBus(RechargeSelectCategoryFragment instance, EventBus eventBus) {
    // Writes the package-private field directly, so both classes must stay in the same package.
    instance.eventBus = eventBus;
  }
}
