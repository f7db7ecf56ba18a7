/*
 * Dagger members injector that sets CarRegistrationActivity's two injected fields, repository and
 * intentStarter, from providers. Its static inject methods are also called directly by
 * DaggerCarRegistrationComponent, without a provider.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CarRegistrationActivity_MembersInjector implements MembersInjector<CarRegistrationActivity> {
  private final Provider<RCATravelDataHandler> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public CarRegistrationActivity_MembersInjector(Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<CarRegistrationActivity> create(
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new CarRegistrationActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  /**
   * Calls get() on each provider once per injection. Whether two activities share an instance
   * depends on the provider.
   */
  @Override
  public void injectMembers(CarRegistrationActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is why this class sits in the activity's
   * package.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.vehicles.CarRegistrationActivity.repository")
  public static void injectRepository(CarRegistrationActivity instance,
      RCATravelDataHandler repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.vehicles.CarRegistrationActivity.intentStarter")
  public static void injectIntentStarter(CarRegistrationActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
