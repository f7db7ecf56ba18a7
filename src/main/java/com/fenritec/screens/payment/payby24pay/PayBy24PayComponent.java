/*
 * Declares a Dagger component in PaymentScope that needs AppComponent and AppComponentRepo, and
 * fills a PayBy24PayActivity's injected fields.
 */
package com.fenritec.screens.payment.payby24pay;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.payment.PaymentScope;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class, AppComponentRepo.class})
@PaymentScope()
public interface PayBy24PayComponent {
    void inject(PayBy24PayActivity target);
}
