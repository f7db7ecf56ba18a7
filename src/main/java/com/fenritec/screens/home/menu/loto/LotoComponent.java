/*
 * Declares the injection entry point for LotoWebActivity, takes its bindings from AppComponent and
 * AppComponentRepo, and is marked with PaymentWebViewNewScope.
 */
package com.fenritec.screens.home.menu.loto;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class, AppComponentRepo.class}
)
@PaymentWebViewNewScope
public interface LotoComponent {
     void inject(LotoWebActivity lotoWebActivity);
}
