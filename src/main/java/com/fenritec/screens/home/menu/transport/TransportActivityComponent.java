/*
 * Dagger component scoped with QrScannerScope that takes bindings from AppComponent and
 * AppComponentRepo to fill TransportActivity's injected fields.
 */
package com.fenritec.screens.home.menu.transport;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.qrScanner.QrScannerScope;

import dagger.Component;

@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface TransportActivityComponent {

    void inject(TransportActivity Activity);
}
