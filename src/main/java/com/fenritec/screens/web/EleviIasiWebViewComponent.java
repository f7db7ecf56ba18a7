/*
 * Declares the injection entry point for EleviIasiWebViewActivity, drawing bindings from
 * AppComponent under ValidatedScanScope.
 */
package com.fenritec.screens.web;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.screens.validatedScan.ValidatedScanScope;

import dagger.Component;

@Component(
        dependencies = AppComponent.class
)
@ValidatedScanScope
public interface EleviIasiWebViewComponent {
    void inject(EleviIasiWebViewActivity eleviIasiWebViewActivity);
}
