/*
 * Dagger component contract for the payment scanner screen, implemented by
 * DaggerScannerPaymentComponent, which needs AppComponent and AppComponentRepo.
 */
package com.fenritec.screens.validatedScan.paymentScan;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

/**
 * Uses the QR scanner scope rather than ValidatedScanScope.
 */
@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface ScannerPaymentComponent {

    void inject(ScannerPaymentActivity activity);

}
