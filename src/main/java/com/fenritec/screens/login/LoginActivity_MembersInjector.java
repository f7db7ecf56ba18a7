/*
 * Sets the five injected fields of LoginActivity, the API service, intent starter, two data
 * handlers and scan code holder. As a MembersInjector, it pulls one value from each stored
 * Provider in injectMembers and assigns them in a fixed order. The static inject methods do the
 * plain field writes and can be called without an instance, which is how DaggerLoginComponent uses
 * them with values it builds itself. Each write is a direct assignment to a field LoginActivity
 * shares within this package, so those fields must stay non-private.
 */
package com.fenritec.screens.login;

import com.fenritec.api.QRShopApiService;
import com.fenritec.repository.LoginDataHandler;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ScanCodeHolder;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Each provider is consulted only when injectMembers runs, so a new value may be fetched for
  // every injected activity.
  private final Provider<QRShopApiService> retrofitTransportTicketsProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<LoginDataHandler> repositoryProvider;

  private final Provider<UniversalScanDataHandler> repositoryUniversalScanProvider;

  private final Provider<ScanCodeHolder> scanCodeHolderProvider;

  public LoginActivity_MembersInjector(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<LoginDataHandler> repositoryProvider,
      Provider<UniversalScanDataHandler> repositoryUniversalScanProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    this.retrofitTransportTicketsProvider = retrofitTransportTicketsProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryUniversalScanProvider = repositoryUniversalScanProvider;
    this.scanCodeHolderProvider = scanCodeHolderProvider;
  }

  // Same as calling the constructor, given as a static factory for code that wants a
  // MembersInjector<LoginActivity>.
  public static MembersInjector<LoginActivity> create(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<LoginDataHandler> repositoryProvider,
      Provider<UniversalScanDataHandler> repositoryUniversalScanProvider,
      Provider<ScanCodeHolder> scanCodeHolderProvider) {
    return new LoginActivity_MembersInjector(retrofitTransportTicketsProvider, intentStarterProvider, repositoryProvider, repositoryUniversalScanProvider, scanCodeHolderProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get() on each provider in turn; a provider that throws leaves the fields after it
    // unset.
    injectRetrofitTransportTickets(instance, retrofitTransportTicketsProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRepositoryUniversalScan(instance, repositoryUniversalScanProvider.get());
    injectScanCodeHolder(instance, scanCodeHolderProvider.get());
  }

  // The annotation names the field each static method writes, keeping each method linked to its
  // target field.
  @InjectedFieldSignature("com.fenritec.screens.login.LoginActivity.retrofitTransportTickets")
  public static void injectRetrofitTransportTickets(LoginActivity instance,
      QRShopApiService retrofitTransportTickets) {
    instance.retrofitTransportTickets = retrofitTransportTickets;
  }

  @InjectedFieldSignature("com.fenritec.screens.login.LoginActivity.intentStarter")
  public static void injectIntentStarter(LoginActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.login.LoginActivity.repository")
  public static void injectRepository(LoginActivity instance, LoginDataHandler repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.login.LoginActivity.repositoryUniversalScan")
  public static void injectRepositoryUniversalScan(LoginActivity instance,
      UniversalScanDataHandler repositoryUniversalScan) {
    instance.repositoryUniversalScan = repositoryUniversalScan;
  }

  @InjectedFieldSignature("com.fenritec.screens.login.LoginActivity.scanCodeHolder")
  public static void injectScanCodeHolder(LoginActivity instance, ScanCodeHolder scanCodeHolder) {
    instance.scanCodeHolder = scanCodeHolder;
  }
}
