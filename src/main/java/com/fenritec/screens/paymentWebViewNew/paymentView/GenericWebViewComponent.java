/*
 * Declares the injector for GenericWebViewActivity, scoped with PaymentWebViewNewScope, which
 * takes its bindings from both app-level components.
 */
package com.fenritec.screens.paymentWebViewNew.paymentView;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@PaymentWebViewNewScope
@Component(dependencies = { AppComponent.class, AppComponentRepo.class })
public interface GenericWebViewComponent {
  void inject(GenericWebViewActivity activity);
}
