/*
 * Sets RegisterPhoneNrActivity's IntentStarter and RegisterPassHandler fields. The instance path,
 * injectMembers, takes one value from each Provider per call, intentStarter first, then
 * repository. The two static setters can also be called directly with ready values, which is how
 * DaggerRegisterPhoneNrComponent fills the activity.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterPhoneNrActivity_MembersInjector implements MembersInjector<RegisterPhoneNrActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<RegisterPassHandler> repositoryProvider;

  public RegisterPhoneNrActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<RegisterPassHandler> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RegisterPhoneNrActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<RegisterPassHandler> repositoryProvider) {
    return new RegisterPhoneNrActivity_MembersInjector(intentStarterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RegisterPhoneNrActivity instance) {
    // Each call asks the providers again, so whether values are shared depends on the providers,
    // not this class.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.phoneNumber.RegisterPhoneNrActivity.intentStarter")
  public static void injectIntentStarter(RegisterPhoneNrActivity instance,
      IntentStarter intentStarter) {
    // Writes the package-visible field directly, with no null check, so whatever value is passed
    // is stored.
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.phoneNumber.RegisterPhoneNrActivity.repository")
  public static void injectRepository(RegisterPhoneNrActivity instance,
      RegisterPassHandler repository) {
    instance.repository = repository;
  }
}
