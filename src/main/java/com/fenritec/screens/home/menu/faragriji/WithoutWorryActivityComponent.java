/*
 * Declares the Dagger component that injects WithoutWorryActivity, drawing bindings from
 * AppComponent and AppComponentRepo under PaymentWebViewNewScope.
 */
package com.fenritec.screens.home.menu.faragriji;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@PaymentWebViewNewScope
@Component(dependencies = {
        AppComponent.class,
        AppComponentRepo.class})
public interface WithoutWorryActivityComponent {
    void inject(WithoutWorryActivity target);
}
