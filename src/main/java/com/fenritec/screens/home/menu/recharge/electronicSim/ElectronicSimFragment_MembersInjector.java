/*
 * Assigns the three injected fields of ElectronicSimFragment. As an instance it holds one Provider
 * per field, and injectMembers takes one value from each and writes it to the fragment, in the
 * order intentStarter, repository, eventBus. The static inject methods do the same assignment for
 * a value already in hand. DaggerElectronicSimComponent calls them directly, without any Provider.
 */
package com.fenritec.screens.home.menu.recharge.electronicSim;

import com.fenritec.repository.OffersEsimRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances are made through create or the constructor, and the three providers are fixed for the
 * injector's lifetime.
 */
public final class ElectronicSimFragment_MembersInjector implements MembersInjector<ElectronicSimFragment> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<OffersEsimRepository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public ElectronicSimFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<OffersEsimRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ElectronicSimFragment> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<OffersEsimRepository> repositoryProvider, Provider<EventBus> eventBusProvider) {
    return new ElectronicSimFragment_MembersInjector(intentStarterProvider, repositoryProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ElectronicSimFragment instance) {
    // Each get() is called once per injectMembers call, and nothing here checks the result for
    // null.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.electronicSim.ElectronicSimFragment.intentStarter")
  public static void injectIntentStarter(ElectronicSimFragment instance,
      IntentStarter intentStarter) {
    // Works because the field is package-private and this class shares its package.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.electronicSim.ElectronicSimFragment.repository")
  public static void injectRepository(ElectronicSimFragment instance,
      OffersEsimRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.recharge.electronicSim.ElectronicSimFragment.eventBus")
  public static void injectEventBus(ElectronicSimFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
