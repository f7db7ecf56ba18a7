/*
 * Declares the injector for MyAccountFragment. Its dependencies come from AppComponent and
 * AppComponentRepo, and both must be supplied when the component is built.
 */
package com.fenritec.screens.home.settings.myAccount;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.creditCard.CreditCardScope;

import dagger.Component;

@CreditCardScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface MyAccountComponent {
    void inject(MyAccountFragment fragment);
}
