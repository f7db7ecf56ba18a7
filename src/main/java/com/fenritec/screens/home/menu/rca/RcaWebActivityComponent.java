/*
 * Declares the component whose single inject method fills an RcaWebActivity, drawing every binding
 * from the two parent components listed as dependencies.
 */
package com.fenritec.screens.home.menu.rca;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.paymentWebViewNew.PaymentWebViewNewScope;

import dagger.Component;

@Component( dependencies = {AppComponent.class,AppComponentRepo.class})
@PaymentWebViewNewScope
public interface RcaWebActivityComponent {
    void inject(RcaWebActivity rcaWebActivity);
}
