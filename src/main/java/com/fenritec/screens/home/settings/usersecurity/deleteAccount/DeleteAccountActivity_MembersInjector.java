/*
 * Fills the two injected fields of a DeleteAccountActivity from Dagger providers. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs. That
 * method takes one value from each provider, repository first and then intentStarter, and hands
 * them to the static setters, which assign the package-visible fields directly.
 */
package com.fenritec.screens.home.settings.usersecurity.deleteAccount;

import com.fenritec.repository.DeleteAccountRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
    private final Provider<DeleteAccountRepository> repositoryProvider;

    private final Provider<IntentStarter> intentStarterProvider;

    public DeleteAccountActivity_MembersInjector(Provider<DeleteAccountRepository> repositoryProvider,
                                                 Provider<IntentStarter> intentStarterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.intentStarterProvider = intentStarterProvider;
    }

    public static MembersInjector<DeleteAccountActivity> create(
            Provider<DeleteAccountRepository> repositoryProvider,
            Provider<IntentStarter> intentStarterProvider) {
        return new DeleteAccountActivity_MembersInjector(repositoryProvider, intentStarterProvider);
    }

    @Override
    public void injectMembers(DeleteAccountActivity instance) {
        // The providers are asked again on every call, so their scoping decides whether instances
        // are shared.
        injectRepository(instance, repositoryProvider.get());
        injectIntentStarter(instance, intentStarterProvider.get());
    }

    /**
     * The annotation names the target field; this setter can also be called on its own to set only
     * the repository.
     */
    @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.deleteAccount.DeleteAccountActivity.repository")
    public static void injectRepository(DeleteAccountActivity instance,
                                        DeleteAccountRepository repository) {
        instance.repository = repository;
    }

    @InjectedFieldSignature("com.fenritec.screens.home.settings.usersecurity.deleteAccount.DeleteAccountActivity.intentStarter")
    public static void injectIntentStarter(DeleteAccountActivity instance,
                                           IntentStarter intentStarter) {
        instance.intentStarter = intentStarter;
    }
}
