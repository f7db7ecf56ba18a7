/*
 * Fills the intentStarter field of ViewCarRegistrationActivity from a Provider. injectMembers
 * takes one value from the provider on each call and passes it to injectIntentStarter, which
 * writes the field directly, so that field must stay non-private and in this package.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewCarRegistrationActivity_MembersInjector implements MembersInjector<ViewCarRegistrationActivity> {
    private final Provider<IntentStarter> intentStarterProvider;

    public ViewCarRegistrationActivity_MembersInjector(Provider<IntentStarter> provider) {
        this.intentStarterProvider = provider;
    }

    public static MembersInjector<ViewCarRegistrationActivity> create(Provider<IntentStarter> provider) {
        return new ViewCarRegistrationActivity_MembersInjector(provider);
    }

    /**
     * The signature string names the exact field that this method sets.
     */
    @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.vehicles.ViewCarRegistrationActivity.intentStarter")
    public static void injectIntentStarter(ViewCarRegistrationActivity viewCarRegistrationActivity, IntentStarter intentStarter) {
        viewCarRegistrationActivity.intentStarter = intentStarter;
    }

    @Override
    public void injectMembers(ViewCarRegistrationActivity viewCarRegistrationActivity) {
        injectIntentStarter(viewCarRegistrationActivity, this.intentStarterProvider.get());
    }
}
