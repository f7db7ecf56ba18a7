/*
 * Sets the four injected fields of a wallet fragment. An instance holds one provider per field,
 * and injectMembers pulls a value from each in the order the fields are declared, writing it with
 * the matching static method. The static methods write a single field directly; the wallet
 * component calls these, not injectMembers, with values it has already null-checked. They assign
 * package-private fields of the fragment, so this class has to stay in the fragment's package.
 */
package com.fenritec.screens.home.wallet;

import com.fenritec.repository.WalletRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<WalletRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  /**
   * Providers are stored, not queried; values are fetched only when injectMembers runs.
   */
  public WalletFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<WalletRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  public static MembersInjector<WalletFragment> create(Provider<EventBus> eventBusProvider,
      Provider<WalletRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new WalletFragment_MembersInjector(eventBusProvider, repositoryProvider, intentStarterProvider, scanCodeHolderProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // No value is null-checked here, so a provider returning null leaves that field null.
    injectEventBus(instance, eventBusProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }

  /**
   * Records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.wallet.WalletFragment.eventBus")
  public static void injectEventBus(WalletFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.wallet.WalletFragment.repository")
  public static void injectRepository(WalletFragment instance, WalletRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.wallet.WalletFragment.intentStarter")
  public static void injectIntentStarter(WalletFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.wallet.WalletFragment.scanCodeHolder")
  public static void injectScanCodeHolder(WalletFragment instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }
}
