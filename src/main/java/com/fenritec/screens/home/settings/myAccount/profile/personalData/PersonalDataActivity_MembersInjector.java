/*
 * Fills the repository and intentStarter fields of PersonalDataActivity. injectMembers asks each
 * provider for one value and assigns it, while the static inject methods do the same assignment
 * with a value supplied directly by the caller, as DaggerPersonalDataComponent does. The methods
 * only assign fields and do no checks of their own.
 */
package com.fenritec.screens.home.settings.myAccount.profile.personalData;

import com.fenritec.repository.UpdateMyAccountRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PersonalDataActivity_MembersInjector implements MembersInjector<PersonalDataActivity> {
  private final Provider<UpdateMyAccountRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public PersonalDataActivity_MembersInjector(Provider<UpdateMyAccountRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<PersonalDataActivity> create(
      Provider<UpdateMyAccountRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new PersonalDataActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(PersonalDataActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's repository field must stay visible to this
   * package and cannot be made private.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.personalData.PersonalDataActivity.repository")
  public static void injectRepository(PersonalDataActivity instance,
      UpdateMyAccountRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.personalData.PersonalDataActivity.intentStarter")
  public static void injectIntentStarter(PersonalDataActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
