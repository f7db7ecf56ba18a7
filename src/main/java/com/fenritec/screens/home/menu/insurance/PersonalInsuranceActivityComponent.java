/*
 * Dagger component that fills PersonalInsuranceActivity's injected fields from the app-wide
 * AppComponent and AppComponentRepo, under PaymentWebViewNewScope.
 */
package com.fenritec.screens.home.menu.insurance;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@PaymentWebViewNewScope
public interface PersonalInsuranceActivityComponent {
    // Called from the activity's injectDependencies.
    void inject(PersonalInsuranceActivity activity);
}
