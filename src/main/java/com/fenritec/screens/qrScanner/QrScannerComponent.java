/*
 * Declares a QrScannerScope Dagger component that draws bindings from the two app-level components
 * and fills a QRScannerActivity's injected fields.
 */
package com.fenritec.screens.qrScanner;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface QrScannerComponent {
  /**
   * Inject.
   *
   * @param qrScannerActivity the qr scanner activity
   */
  void inject(QRScannerActivity qrScannerActivity);
}
