/*
 * A Dagger component in PaymentScope that depends on AppComponent and AppComponentRepo; its one
 * method fills the injected fields of WlcPaymentActivity.
 */
package com.fenritec.screens.payment.wlc;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.payment.PaymentScope;

import dagger.Component;

@PaymentScope
@Component(
    dependencies = {AppComponent.class, AppComponentRepo.class}
)
public interface WlcPaymentComponent {
  void inject(WlcPaymentActivity activity);
}
