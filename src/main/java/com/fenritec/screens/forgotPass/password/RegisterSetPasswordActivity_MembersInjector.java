/*
 * Fills the activity's two injected fields, intentStarter and repository. It can take them from
 * two providers through injectMembers, or set them directly through the static helpers that
 * DaggerRegisterSetPasswordComponent calls. injectMembers asks each provider for a value on every
 * call, the intent starter first. The helpers assign package-visible fields, which they can reach
 * because this class sits in the activity's package.
 */
package com.fenritec.screens.forgotPass.password;

import com.fenritec.repository.RegisterPassHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterSetPasswordActivity_MembersInjector implements MembersInjector<RegisterSetPasswordActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<RegisterPassHandler> repositoryProvider;

  public RegisterSetPasswordActivity_MembersInjector(
      Provider<IntentStarter> intentStarterProvider,
      Provider<RegisterPassHandler> repositoryProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RegisterSetPasswordActivity> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<RegisterPassHandler> repositoryProvider) {
    return new RegisterSetPasswordActivity_MembersInjector(intentStarterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RegisterSetPasswordActivity instance) {
    // Whether get() returns a shared or a new object is up to each provider, and this class stores
    // no value of its own.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.password.RegisterSetPasswordActivity.intentStarter")
  public static void injectIntentStarter(RegisterSetPasswordActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.forgotPass.password.RegisterSetPasswordActivity.repository")
  public static void injectRepository(RegisterSetPasswordActivity instance,
      RegisterPassHandler repository) {
    instance.repository = repository;
  }
}
