/*
 * Dagger component contract that injects PlaneWebActivity from AppComponent and AppComponentRepo
 * under PaymentWebViewNewScope.
 */
package com.fenritec.screens.home.menu.planeTickets;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@PaymentWebViewNewScope
@Component(dependencies = { AppComponent.class, AppComponentRepo.class})
public interface PlaneActivityComponent {
    void inject(PlaneWebActivity activity);
}
