/*
 * Sets a CheckCarHistoryActivity's repository and intent starter. An instance holds one provider
 * for each. injectMembers asks the repository provider first and the intent starter provider
 * second, and assigns each result directly to the activity's package-visible fields. The two
 * static inject methods each do a single assignment and need no instance; the check-car-history
 * component calls them with values it builds itself.
 */
package com.fenritec.screens.home.menu.carhistory;

import com.fenritec.repository.CheckCarVinNumberRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckCarHistoryActivity_MembersInjector implements MembersInjector<CheckCarHistoryActivity> {
  private final Provider<CheckCarVinNumberRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public CheckCarHistoryActivity_MembersInjector(
      Provider<CheckCarVinNumberRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<CheckCarHistoryActivity> create(
      Provider<CheckCarVinNumberRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new CheckCarHistoryActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(CheckCarHistoryActivity instance) {
    // Each call asks the providers again, so whether the values are shared depends on the
    // providers passed in.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.carhistory.CheckCarHistoryActivity.repository")
  public static void injectRepository(CheckCarHistoryActivity instance,
      CheckCarVinNumberRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.carhistory.CheckCarHistoryActivity.intentStarter")
  public static void injectIntentStarter(CheckCarHistoryActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
