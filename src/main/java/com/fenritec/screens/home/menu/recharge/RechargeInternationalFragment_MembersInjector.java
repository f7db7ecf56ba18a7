/*
 * Sets the three injected fields of RechargeInternationalFragment from Dagger providers. The
 * constructor and create store one provider per dependency. injectMembers then calls get on each
 * provider, in the order repository, intent starter, event bus, and passes each value to the
 * matching static inject method. Each static method assigns one package-private field directly,
 * which is why this class sits in the fragment's package, and its InjectedFieldSignature names the
 * target field. Whether get returns a new or a shared object depends on how each provider is
 * bound.
 */
package com.fenritec.screens.home.menu.recharge;

import com.fenritec.repository.RechargeIntPrefixesRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RechargeInternationalFragment_MembersInjector implements MembersInjector<RechargeInternationalFragment> {
  private final Provider<RechargeIntPrefixesRepository> repositoryPrefixesProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public RechargeInternationalFragment_MembersInjector(
      Provider<RechargeIntPrefixesRepository> repositoryPrefixesProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryPrefixesProvider = repositoryPrefixesProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RechargeInternationalFragment> create(
      Provider<RechargeIntPrefixesRepository> repositoryPrefixesProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    return new RechargeInternationalFragment_MembersInjector(repositoryPrefixesProvider, intentStarterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RechargeInternationalFragment instance) {
    injectRepositoryPrefixes(instance, repositoryPrefixesProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so the field can be set without a MembersInjector instance.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment.repositoryPrefixes")
  public static void injectRepositoryPrefixes(RechargeInternationalFragment instance,
      RechargeIntPrefixesRepository repositoryPrefixes) {
    instance.repositoryPrefixes = repositoryPrefixes;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment.intentStarter")
  public static void injectIntentStarter(RechargeInternationalFragment instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeInternationalFragment.eventBus")
  public static void injectEventBus(RechargeInternationalFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
