/*
 * Dagger component, in PaymentWebViewNewScope, that takes its bindings from AppComponent and
 * AppComponentRepo and fills BusStationsActivity's injected fields.
 */
package com.fenritec.screens.home.menu.busStations;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@PaymentWebViewNewScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface BusStationsActivityComponent {
    void inject(BusStationsActivity mobilPayActivity);
}
