/*
 * Assigns the repository and intent starter fields of a DrivingLicenceActivity. The instance form
 * draws one value from each of its two providers on every injectMembers call, repository first.
 * The static setters let a component assign objects it built itself without holding any providers.
 */
package com.fenritec.screens.home.settings.myAccount.profile.driving;

import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DrivingLicenceActivity_MembersInjector implements MembersInjector<DrivingLicenceActivity> {
  private final Provider<RCATravelDataHandler> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public DrivingLicenceActivity_MembersInjector(
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<DrivingLicenceActivity> create(
      Provider<RCATravelDataHandler> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new DrivingLicenceActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(DrivingLicenceActivity instance) {
    // The fields are overwritten on each call, so injecting the same activity twice replaces the
    // earlier repository and intent starter.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.driving.DrivingLicenceActivity.repository")
  public static void injectRepository(DrivingLicenceActivity instance,
      RCATravelDataHandler repository) {
    // The field is written directly, so it cannot be private in the activity. A null argument is
    // stored as is, because nothing here checks it.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.driving.DrivingLicenceActivity.intentStarter")
  public static void injectIntentStarter(DrivingLicenceActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
