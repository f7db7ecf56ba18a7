/*
 * Declares the Dagger component that injects TicketPaymentActivity, with AppComponent and
 * AppComponentRepo as parent dependencies and the QrScannerScope annotation.
 */
package com.fenritec.screens.home.menu.transport.payment;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@Component(
    dependencies = {
        AppComponent.class,
        AppComponentRepo.class
    }
)
@QrScannerScope
public interface TicketPaymentComponent {

  // DaggerTicketPaymentComponent implements this method, filling the activity's five repository
  // fields and its intent starter.
  void inject(TicketPaymentActivity qrParkingFragment);
}
