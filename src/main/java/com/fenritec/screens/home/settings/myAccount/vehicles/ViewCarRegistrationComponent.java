/*
 * Declares a Dagger component, built on AppComponent and scoped by CreditCardScope, that injects
 * ViewCarRegistrationActivity.
 */
package com.fenritec.screens.home.settings.myAccount.vehicles;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.screens.home.settings.creditCard.CreditCardScope;

import dagger.Component;

@CreditCardScope
@Component(dependencies = {AppComponent.class})
public interface ViewCarRegistrationComponent {
    void inject(ViewCarRegistrationActivity activity);
}
