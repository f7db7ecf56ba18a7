/*
 * Sets the two injected fields of a ServicesFragment, its IntentStarter and EventBus, from
 * providers held by the injector. injectMembers asks each provider for a value on every call and
 * hands it to the matching static setter. The static setters can also be called directly with
 * ready values, as the generated component code in this package does for the other injector.
 */
package com.fenritec.screens.home.menu;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServicesFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    return new ServicesFragment_MembersInjector(intentStarterProvider, eventBusProvider);
  }

  /**
   * The intent starter is set first, then the event bus, and each provider's get runs once per
   * injected instance.
   */
  @Override
  public void injectMembers(ServicesFragment instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.ServicesFragment.intentStarter")
  public static void injectIntentStarter(ServicesFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.ServicesFragment.eventBus")
  public static void injectEventBus(ServicesFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
