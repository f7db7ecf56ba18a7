/*
 * Sets the three @Inject fields of SecondRegisterActivity. injectMembers takes one value from each
 * provider in turn and assigns the intent starter, API service and repository. The static inject
 * methods each write one field directly, and DaggerSecondRegisterComponent calls them without
 * going through providers. The fields have package access, so these writes only work from the same
 * package.
 */
package com.fenritec.screens.forgotPass.secondRegister;

import com.fenritec.api.QRShopApiService;
import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SecondRegisterActivity_MembersInjector implements MembersInjector<SecondRegisterActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<QRShopApiService> retrofitClientProvider;

  private final Provider<RegisterDataHandler> repositoryProvider;

  public SecondRegisterActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<QRShopApiService> retrofitClientProvider,
      Provider<RegisterDataHandler> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Stores the providers as given. They are queried only when injectMembers runs, so each
   * injection gets whatever its provider returns at that moment.
   */
  public static MembersInjector<SecondRegisterActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<QRShopApiService> retrofitClientProvider,
      Provider<RegisterDataHandler> repositoryProvider) {
    return new SecondRegisterActivity_MembersInjector(intentStarterProvider, retrofitClientProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SecondRegisterActivity instance) {
    // The three provider calls run in a fixed order, so the intent starter is set before the API
    // service and the repository.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRetrofitClient(instance, retrofitClientProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity.intentStarter")
  public static void injectIntentStarter(SecondRegisterActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity.retrofitClient")
  public static void injectRetrofitClient(SecondRegisterActivity instance,
      QRShopApiService retrofitClient) {
    instance.retrofitClient = retrofitClient;
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.secondRegister.SecondRegisterActivity.repository")
  public static void injectRepository(SecondRegisterActivity instance,
      RegisterDataHandler repository) {
    instance.repository = repository;
  }
}
