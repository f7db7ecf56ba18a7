/*
 * Dagger component, scoped with CreditCardScope, that takes bindings from AppComponent and
 * AppComponentRepo to fill CarRegistrationActivity's injected fields.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.creditCard.CreditCardScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@CreditCardScope
public interface CarRegistrationComponent {

    void inject(CarRegistrationActivity carRegistrationActivity);

}
