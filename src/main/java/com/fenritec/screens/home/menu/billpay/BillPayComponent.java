/*
 * Declares a Dagger component that injects BillPayActivity using bindings exposed by AppComponent
 * and AppComponentRepo, with no modules of its own.
 */
package com.fenritec.screens.home.menu.billpay;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.validatedScan.ValidatedScanScope;

import dagger.Component;

@ValidatedScanScope
@Component(modules = {}, dependencies = {AppComponent.class, AppComponentRepo.class})
public interface BillPayComponent {

    void inject(BillPayActivity clazz);

}
