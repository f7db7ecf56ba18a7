/*
 * Declares the Dagger component that fills SecondRegisterActivity fields from the app and
 * repository components; DaggerSecondRegisterComponent implements it.
 */
package com.fenritec.screens.forgotPass.secondRegister;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)

@SecondRegisterScope
public interface SecondRegisterComponent {
    void inject(SecondRegisterActivity registrationActivity);
}
