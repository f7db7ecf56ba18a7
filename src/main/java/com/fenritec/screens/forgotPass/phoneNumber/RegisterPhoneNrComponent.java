/*
 * Declares a Dagger component that depends on the app and repository components and injects fields
 * into a RegisterPhoneNrActivity under its own scope.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)

@RegisterPhoneNrScope
public interface RegisterPhoneNrComponent {
    void inject(RegisterPhoneNrActivity registrationActivity);
}
