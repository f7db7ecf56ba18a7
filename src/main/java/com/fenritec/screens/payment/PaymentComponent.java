/*
 * Dagger component under PaymentScope that injects PaymentActivity using AppComponent and
 * AppComponentRepo as dependencies.
 */
package com.fenritec.screens.payment;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@PaymentScope
@Component(dependencies = {
    AppComponent.class,
    AppComponentRepo.class
})
public interface PaymentComponent {

  void inject(PaymentActivity activity);
}
