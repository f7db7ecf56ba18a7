/*
 * Declares a component, depending on AppComponent and AppComponentRepo and marked with
 * QrScannerScope, whose single method fills the injected fields of a
 * DiscountedTicketsEleviIntermActivity.
 */
package com.fenritec.screens.home.menu.transport;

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
public interface DiscountedTicketsEleviIntermComponent {
  void inject(DiscountedTicketsEleviIntermActivity activity);
}
