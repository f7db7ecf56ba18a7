/*
 * Assigns the repository field of a ChangePinActivity. injectMembers asks its Provider for a value
 * on each call, while the static injectRepository lets a component assign a repository it built
 * itself.
 */
package com.fenritec.screens.home.settings.usersecurity.changePin;

import com.fenritec.repository.ChangePhoneRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePinActivity_MembersInjector implements MembersInjector<ChangePinActivity> {
  private final Provider<ChangePhoneRepository> repositoryProvider;

  public ChangePinActivity_MembersInjector(Provider<ChangePhoneRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChangePinActivity> create(
      Provider<ChangePhoneRepository> repositoryProvider) {
    return new ChangePinActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChangePinActivity instance) {
    // A new provider.get() runs per injected activity, so whether instances are shared depends on
    // the Provider.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.changePin.ChangePinActivity.repository")
  public static void injectRepository(ChangePinActivity instance, ChangePhoneRepository repository) {
    // The field is package-private, so this class in the same package can assign it directly.
    instance.repository = repository;
  }
}
