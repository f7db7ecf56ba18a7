/*
 * Assigns SecurityFragment's three injected fields in one of two ways. injectMembers pulls each
 * value from a Provider given at construction. The static inject methods set a single field
 * directly; DaggerSecurityComponent uses these with values taken from its parent components. The
 * fields are package-private, which lets these same-package setters write them without reflection.
 */
package com.fenritec.screens.home.settings.usersecurity;

import com.fenritec.api.QRShopApiService;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SecurityFragment_MembersInjector implements MembersInjector<SecurityFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<QRShopApiService> retrofitClientProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public SecurityFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<QRShopApiService> retrofitClientProvider,
      Provider<IntentStarter> intentStarterProvider) {
    // The providers are only stored here; none is asked for a value until injectMembers runs.
    this.eventBusProvider = eventBusProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<SecurityFragment> create(Provider<EventBus> eventBusProvider,
      Provider<QRShopApiService> retrofitClientProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new SecurityFragment_MembersInjector(eventBusProvider, retrofitClientProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(SecurityFragment instance) {
    // Each provider's get() is called once per injection, in the order eventBus, retrofitClient,
    // intentStarter.
    injectEventBus(instance, eventBusProvider.get());
    injectRetrofitClient(instance, retrofitClientProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.SecurityFragment.eventBus")
  public static void injectEventBus(SecurityFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.SecurityFragment.retrofitClient")
  public static void injectRetrofitClient(SecurityFragment instance,
      QRShopApiService retrofitClient) {
    // The field is overwritten on each call, so injecting twice replaces the earlier value.
    instance.retrofitClient = retrofitClient;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.SecurityFragment.intentStarter")
  public static void injectIntentStarter(SecurityFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
