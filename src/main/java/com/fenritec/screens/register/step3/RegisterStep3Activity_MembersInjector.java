/*
 * Sets the three injected fields of the registration activity. Each static inject method assigns
 * one field directly, and injectMembers reads one value from each stored provider and passes it to
 * those methods. The component class calls the static methods directly instead of building an
 * instance of this class.
 */
package com.fenritec.screens.register.step3;

import com.fenritec.api.QRShopApiService;
import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterStep3Activity_MembersInjector implements MembersInjector<RegisterStep3Activity> {
  private final Provider<QRShopApiService> retrofitTransportTicketsProvider;

  private final Provider<RegisterPassHandler> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public RegisterStep3Activity_MembersInjector(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<RegisterPassHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.retrofitTransportTicketsProvider = retrofitTransportTicketsProvider;
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<RegisterStep3Activity> create(
      Provider<QRShopApiService> retrofitTransportTicketsProvider,
      Provider<RegisterPassHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new RegisterStep3Activity_MembersInjector(retrofitTransportTicketsProvider, repositoryProvider, intentStarterProvider);
  }

  /**
   * Each provider's get() is called once per injection, so the activity receives whatever each
   * provider yields at that moment.
   */
  @Override
  public void injectMembers(RegisterStep3Activity instance) {
    injectRetrofitTransportTickets(instance, retrofitTransportTicketsProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the
   * activity's package.
   */
  @InjectedFieldSignature("com.fenritec.screens.register.step3.RegisterStep3Activity.retrofitTransportTickets")
  public static void injectRetrofitTransportTickets(RegisterStep3Activity instance,
      QRShopApiService retrofitTransportTickets) {
    instance.retrofitTransportTickets = retrofitTransportTickets;
  }

  @InjectedFieldSignature("com.fenritec.screens.register.step3.RegisterStep3Activity.repository")
  public static void injectRepository(RegisterStep3Activity instance, RegisterPassHandler repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.register.step3.RegisterStep3Activity.intentStarter")
  public static void injectIntentStarter(RegisterStep3Activity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
