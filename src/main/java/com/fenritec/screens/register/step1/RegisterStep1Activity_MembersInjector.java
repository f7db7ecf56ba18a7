/*
 * Sets a RegisterStep1Activity's intentStarter and retrofitClient fields. An instance from create
 * holds one provider per field, and injectMembers takes one value from each provider and passes it
 * to the matching static setter. The static setters can also be called directly with values that
 * are already built. Each injectMembers call asks both providers again, so whether the activity
 * shares objects depends on how the providers scope them.
 */
package com.fenritec.screens.register.step1;

import com.fenritec.api.QRShopApiService;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegisterStep1Activity_MembersInjector implements MembersInjector<RegisterStep1Activity> {

    private final Provider<IntentStarter> intentStarterProvider;
    private final Provider<QRShopApiService> retrofitClientProvider;

    public RegisterStep1Activity_MembersInjector(Provider<IntentStarter> intentStarterProvider, Provider<QRShopApiService> retrofitClientProvider) {
        this.intentStarterProvider = intentStarterProvider;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    public static MembersInjector<RegisterStep1Activity> create(Provider<IntentStarter> intentStarterProvider, Provider<QRShopApiService> retrofitClientProvider) {
        return new RegisterStep1Activity_MembersInjector(intentStarterProvider, retrofitClientProvider);
    }

    @Override
    public void injectMembers(RegisterStep1Activity instance) {
        // The intent starter is written before the API service, and both are plain field
        // assignments with no null check at this level.
        injectIntentStarter(instance, intentStarterProvider.get());
        injectRetrofitClient(instance, retrofitClientProvider.get());
    }

    @InjectedFieldSignature("com.fenritec.screens.register.step1.RegisterStep1Activity.intentStarter")
    public static void injectIntentStarter(RegisterStep1Activity instance, IntentStarter intentStarter) {
        instance.intentStarter = intentStarter;
    }

    @InjectedFieldSignature("com.fenritec.screens.register.step1.RegisterStep1Activity.retrofitClient")
    public static void injectRetrofitClient(RegisterStep1Activity instance, QRShopApiService retrofitClient) {
        instance.retrofitClient = retrofitClient;
    }
}
