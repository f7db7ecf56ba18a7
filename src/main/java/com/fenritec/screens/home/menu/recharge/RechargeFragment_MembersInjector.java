/*
 * Copies the three dependencies that RechargeFragment declares with @Inject, namely the
 * repository, the intent starter and the event bus, from their providers into its package-private
 * fields. create wraps the providers, and injectMembers takes one value from each provider and
 * passes it to the matching static setter, which can also be called on its own.
 */
package com.fenritec.screens.home.menu.recharge;

import com.fenritec.repository.RechargeOfferRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
  private final Provider<RechargeOfferRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  public RechargeFragment_MembersInjector(Provider<RechargeOfferRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RechargeFragment> create(
      Provider<RechargeOfferRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider) {
    return new RechargeFragment_MembersInjector(repositoryProvider, intentStarterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RechargeFragment instance) {
    // get() is called on each provider for every injection, so whether fragments share an instance
    // depends on how each provider is scoped.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter assigns.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeFragment.repository")
  public static void injectRepository(RechargeFragment instance,
                                      RechargeOfferRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeFragment.intentStarter")
  public static void injectIntentStarter(RechargeFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.RechargeFragment.eventBus")
  public static void injectEventBus(RechargeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
