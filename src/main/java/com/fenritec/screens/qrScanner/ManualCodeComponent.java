/*
 * Declares the injector for ManualEnterCodeActivity, in QrScannerScope, depending only on the app
 * component.
 */
package com.fenritec.screens.qrScanner;

import com.fenritec.application.dagger.AppComponent;

import dagger.Component;

@QrScannerScope
@Component(dependencies = { AppComponent.class })
public interface ManualCodeComponent {
  void inject(ManualEnterCodeActivity activity);
}
