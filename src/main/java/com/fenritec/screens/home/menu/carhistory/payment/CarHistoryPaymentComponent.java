/*
 * Dagger component that injects the payment activity, drawing its dependencies from the app and
 * repository components under the QrScannerScope scope.
 */
package com.fenritec.screens.home.menu.carhistory.payment;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface CarHistoryPaymentComponent {
    void inject(CarHistoryPaymentActivity activity);

}
