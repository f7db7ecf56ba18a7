/*
 * Copies an EventBus and an IntentStarter into a LegalFragment's injected fields. The instance
 * form pulls both values from providers in injectMembers. The static setters let
 * DaggerLegalComponent assign values it already holds without building providers.
 */
package com.fenritec.screens.home.settings.help.legal;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LegalFragment_MembersInjector implements MembersInjector<LegalFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public LegalFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<LegalFragment> create(Provider<EventBus> eventBusProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new LegalFragment_MembersInjector(eventBusProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(LegalFragment instance) {
    // The providers are read each time this method runs, not when the injector is created, and the
    // event bus is set first.
    injectEventBus(instance, eventBusProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.help.legal.LegalFragment.eventBus")
  public static void injectEventBus(LegalFragment instance, EventBus eventBus) {
    // Writes the package-private field directly, so this class has to stay in the fragment's
    // package.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.help.legal.LegalFragment.intentStarter")
  public static void injectIntentStarter(LegalFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
