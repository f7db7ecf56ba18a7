/*
 * Dagger component for the validated scan screen. It draws bindings from AppComponent and
 * AppComponentRepo and fills a ValidatedScanActivity's fields.
 */
package com.fenritec.screens.validatedScan;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@ValidatedScanScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface ValidatedScanComponent {

    void inject(ValidatedScanActivity activity);

}
