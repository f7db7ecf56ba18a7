/*
 * Declares the component that injects ElectronicSimFragment, with AppComponent and
 * AppComponentRepo as its parent dependencies, under TransportScope.
 */
package com.fenritec.screens.home.menu.recharge.electronicSim;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(
        dependencies = {
                AppComponent.class, AppComponentRepo.class
        }
)
public interface ElectronicSimComponent {

    void inject(ElectronicSimFragment fragment);

}
