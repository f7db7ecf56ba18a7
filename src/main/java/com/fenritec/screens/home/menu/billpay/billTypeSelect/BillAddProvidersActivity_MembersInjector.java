/*
 * Copies the activity's two injected fields from Dagger providers. injectMembers asks each
 * provider for a value on every call and sets intentStarter before repository. The static inject
 * methods assign the package-private fields directly, and the component calls them without
 * creating an injector.
 */
package com.fenritec.screens.home.menu.billpay.billTypeSelect;

import com.fenritec.repository.BillPayAddProviderRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BillAddProvidersActivity_MembersInjector implements MembersInjector<BillAddProvidersActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<BillPayAddProviderRepository> repositoryProvider;

  /**
   * Stores the providers; nothing is requested from them until injectMembers runs.
   */
  public BillAddProvidersActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<BillPayAddProviderRepository> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BillAddProvidersActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<BillPayAddProviderRepository> repositoryProvider) {
    return new BillAddProvidersActivity_MembersInjector(intentStarterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(BillAddProvidersActivity instance) {
    // Each call to get may return a new or a shared object, depending on how the provider is
    // bound.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.billTypeSelect.BillAddProvidersActivity.intentStarter")
  public static void injectIntentStarter(BillAddProvidersActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.billpay.billTypeSelect.BillAddProvidersActivity.repository")
  public static void injectRepository(BillAddProvidersActivity instance,
      BillPayAddProviderRepository repository) {
    instance.repository = repository;
  }
}
