/*
 * Sets a RegisterStep2Activity's intentStarter and repository fields. create wraps one provider
 * per field, and injectMembers takes a value from each and hands it to the matching static setter.
 * The static setters can also be called directly, as DaggerRegisterStep2Component does with a
 * freshly built handler. Each injectMembers call asks both providers again, so object sharing
 * depends on their scoping.
 */
package com.fenritec.screens.register.step2;

import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterStep2Activity_MembersInjector implements MembersInjector<RegisterStep2Activity> {

    private final Provider<IntentStarter> intentStarterProvider;
    private final Provider<RegisterDataHandler> repositoryProvider;

    public RegisterStep2Activity_MembersInjector(Provider<IntentStarter> intentStarterProvider, Provider<RegisterDataHandler> repositoryProvider) {
        this.intentStarterProvider = intentStarterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<RegisterStep2Activity> create(Provider<IntentStarter> intentStarterProvider, Provider<RegisterDataHandler> repositoryProvider) {
        return new RegisterStep2Activity_MembersInjector(intentStarterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(RegisterStep2Activity instance) {
        // The intent starter is written before the repository; neither value is null-checked here.
        injectIntentStarter(instance, intentStarterProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.fenritec.screens.register.step2.RegisterStep2Activity.intentStarter")
    public static void injectIntentStarter(RegisterStep2Activity instance, IntentStarter intentStarter) {
        instance.intentStarter = intentStarter;
    }

    @InjectedFieldSignature("com.fenritec.screens.register.step2.RegisterStep2Activity.repository")
    public static void injectRepository(RegisterStep2Activity instance, RegisterDataHandler repository) {
        instance.repository = repository;
    }
}
