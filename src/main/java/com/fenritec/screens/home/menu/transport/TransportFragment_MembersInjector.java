/*
 * Fills four injected fields of TransportFragment from Dagger providers: the intent starter, the
 * event bus, the scan code holder and the transport repository. create wraps the providers in a
 * new injector. injectMembers calls get on each provider once per call and passes the result to
 * the matching static inject method in that fixed order. Each static method writes one
 * package-visible field directly and can be called alone, and its InjectedFieldSignature names the
 * target field.
 */
package com.fenritec.screens.home.menu.transport;

import com.fenritec.repository.TransportRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TransportFragment_MembersInjector implements MembersInjector<TransportFragment> {
  /**
   * Providers are kept as given and are resolved only when injectMembers runs.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  private final Provider<TransportRepository> repositoryProvider;

  public TransportFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<EventBus> eventBusProvider, Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<TransportRepository> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.eventBusProvider = eventBusProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TransportFragment> create(
      Provider<IntentStarter> intentStarterProvider, Provider<EventBus> eventBusProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider,
      Provider<TransportRepository> repositoryProvider) {
    return new TransportFragment_MembersInjector(intentStarterProvider, eventBusProvider, scanCodeHolderProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(TransportFragment instance) {
    // The event bus set here is the one setupViews posts back and locate events to, and the
    // repository is the one the fragment sends requests to and observes. If a provider throws, the
    // fields after it stay unset.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportFragment.intentStarter")
  public static void injectIntentStarter(TransportFragment instance, IntentStarter intentStarter) {
    // Plain field write with no null check.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportFragment.eventBus")
  public static void injectEventBus(TransportFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportFragment.scanCodeHolder")
  public static void injectScanCodeHolder(TransportFragment instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportFragment.repository")
  public static void injectRepository(TransportFragment instance, TransportRepository repository) {
    instance.repository = repository;
  }
}
