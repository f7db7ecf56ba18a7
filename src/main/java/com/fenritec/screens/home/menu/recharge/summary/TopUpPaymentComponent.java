/*
 * Declares a Dagger component, scoped with QrScannerScope, that injects TopUpPaymentActivity using
 * bindings taken from the AppComponent and AppComponentRepo dependencies.
 */
package com.fenritec.screens.home.menu.recharge.summary;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@QrScannerScope
@Component(
  dependencies = {
          AppComponent.class,
          AppComponentRepo.class
  }
)
public interface TopUpPaymentComponent {

  void inject(TopUpPaymentActivity activity);

}
