/*
 * Assigns the repository and intent starter fields of an IdentityCardFormActivity. The instance
 * form draws one value from each of its two providers on every injectMembers call, repository
 * first. The static setters are what DaggerIdentityCardFormComponent calls, passing objects it
 * built itself.
 */
package com.fenritec.screens.home.settings.myAccount.profile.identity;

import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IdentityCardFormActivity_MembersInjector implements MembersInjector<IdentityCardFormActivity> {
  private final Provider<RCATravelDataHandler> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public IdentityCardFormActivity_MembersInjector(
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<IdentityCardFormActivity> create(
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new IdentityCardFormActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(IdentityCardFormActivity instance) {
    // The fields are overwritten on each call, so injecting the same activity twice replaces the
    // earlier values.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.identity.IdentityCardFormActivity.repository")
  public static void injectRepository(IdentityCardFormActivity instance,
      RCATravelDataHandler repository) {
    // The field is written directly, so it cannot be private in the activity. A null argument is
    // stored as is, because nothing here checks it.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.identity.IdentityCardFormActivity.intentStarter")
  public static void injectIntentStarter(IdentityCardFormActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
