/*
 * Fills the two injected fields of ChangePhoneActivity, repository and intentStarter, from
 * providers. Through injectMembers each provider is read once per injection. The static inject
 * methods assign a field directly and are called on their own by DaggerChangePhoneComponent.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

import com.fenritec.repository.ChangePhoneRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  private final Provider<ChangePhoneRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public ChangePhoneActivity_MembersInjector(Provider<ChangePhoneRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<ChangePhoneRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new ChangePhoneActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // Repository is assigned before intentStarter; each Provider.get may return a new object per
    // call.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.changePhoneNr.ChangePhoneActivity.repository")
  public static void injectRepository(ChangePhoneActivity instance, ChangePhoneRepository repository) {
    // Writes the package-private field directly, which is why this class sits in the activity's
    // package.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.changePhoneNr.ChangePhoneActivity.intentStarter")
  public static void injectIntentStarter(ChangePhoneActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
