/*
 * Dagger component that depends on AppComponent and injects ViewProductsActivity.
 */
package com.fenritec.screens.home.menu.faragriji.productsSelector;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@QrScannerScope
@Component(dependencies = AppComponent.class)
public interface ViewProductsComponent {
    void inject(ViewProductsActivity activity);
}
