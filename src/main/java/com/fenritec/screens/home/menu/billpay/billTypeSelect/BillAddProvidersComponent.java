/*
 * Dagger component that injects BillAddProvidersActivity, taking its bindings from AppComponent
 * and AppComponentRepo under ValidatedScanScope.
 */
package com.fenritec.screens.home.menu.billpay.billTypeSelect;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.validatedScan.ValidatedScanScope;

import dagger.Component;

@ValidatedScanScope
@Component(
  dependencies = {AppComponent.class, AppComponentRepo.class}
)
public interface BillAddProvidersComponent {
    void inject(BillAddProvidersActivity billAddProvidersActivity);
}
