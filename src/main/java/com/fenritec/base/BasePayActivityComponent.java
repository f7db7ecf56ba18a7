/*
 * Declares a Dagger component scoped with QrScannerScope that depends on AppComponent and
 * AppComponentRepo and injects BasePayScreenActivity.
 */
package com.fenritec.base;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface BasePayActivityComponent {
    void inject(BasePayScreenActivity BasePayScreenActivity);
}
