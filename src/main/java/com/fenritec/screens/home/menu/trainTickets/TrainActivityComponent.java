/*
 * Declares the injector that fills TrainWebActivity's fields from the app-wide component and the
 * repository component.
 */
package com.fenritec.screens.home.menu.trainTickets;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@PaymentWebViewNewScope
public interface TrainActivityComponent {
    void inject(TrainWebActivity activity);
}
