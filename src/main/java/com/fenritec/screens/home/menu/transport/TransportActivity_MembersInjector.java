/*
 * Fills four injected fields of TransportActivity from Dagger providers: the intent starter, the
 * social screen repository, the redirect URL repository and the scan code holder. create wraps the
 * given providers in a new injector. injectMembers calls get on each provider once per call and
 * passes the value to the matching static inject method, always in that fixed order. Each static
 * method writes one package-visible field directly, so it can also be called on its own, and its
 * InjectedFieldSignature names the field it writes. Whether get returns a shared or a fresh object
 * depends on the component's bindings, not on this class.
 */
package com.fenritec.screens.home.menu.transport;

import com.fenritec.repository.GetRedirectUrlRepository;
import com.fenritec.repository.GetSocialScreenRepository;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TransportActivity_MembersInjector implements MembersInjector<TransportActivity> {
  /**
   * Providers are kept as given and are read only inside injectMembers, so nothing is resolved
   * when the injector is built.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<GetSocialScreenRepository> socialScreenRepositoryProvider;

  private final Provider<GetRedirectUrlRepository> getRedirectUrlRepositoryProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  public TransportActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<GetSocialScreenRepository> socialScreenRepositoryProvider,
      Provider<GetRedirectUrlRepository> getRedirectUrlRepositoryProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.socialScreenRepositoryProvider = socialScreenRepositoryProvider;
    this.getRedirectUrlRepositoryProvider = getRedirectUrlRepositoryProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  /**
   * Factory used by the component. It does no checks and only forwards the four providers to the
   * constructor.
   */
  public static MembersInjector<TransportActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<GetSocialScreenRepository> socialScreenRepositoryProvider,
      Provider<GetRedirectUrlRepository> getRedirectUrlRepositoryProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new TransportActivity_MembersInjector(intentStarterProvider, socialScreenRepositoryProvider, getRedirectUrlRepositoryProvider, scanCodeHolderProvider);
  }

  @Override
  public void injectMembers(TransportActivity instance) {
    // Fields are set in the order intentStarter, socialScreenRepository, getRedirectUrlRepository,
    // scanCodeHolder. If a provider throws, the fields after it stay unset.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectSocialScreenRepository(instance, socialScreenRepositoryProvider.get());
    injectGetRedirectUrlRepository(instance, getRedirectUrlRepositoryProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportActivity.intentStarter")
  public static void injectIntentStarter(TransportActivity instance, IntentStarter intentStarter) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportActivity.socialScreenRepository")
  public static void injectSocialScreenRepository(TransportActivity instance,
      GetSocialScreenRepository socialScreenRepository) {
    instance.socialScreenRepository = socialScreenRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportActivity.getRedirectUrlRepository")
  public static void injectGetRedirectUrlRepository(TransportActivity instance,
      GetRedirectUrlRepository getRedirectUrlRepository) {
    instance.getRedirectUrlRepository = getRedirectUrlRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.transport.TransportActivity.scanCodeHolder")
  public static void injectScanCodeHolder(TransportActivity instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }
}
