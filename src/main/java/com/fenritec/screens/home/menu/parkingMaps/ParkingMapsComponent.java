/*
 * Declares the ParkingMapsActivity injection entry point, takes its bindings from AppComponent and
 * AppComponentRepo, and is marked with ValidatedScanScope.
 */
package com.fenritec.screens.home.menu.parkingMaps;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.validatedScan.ValidatedScanScope;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class, AppComponentRepo.class }
)
@ValidatedScanScope
public interface ParkingMapsComponent {
    void inject(ParkingMapsActivity parkingMapsActivity);

}
