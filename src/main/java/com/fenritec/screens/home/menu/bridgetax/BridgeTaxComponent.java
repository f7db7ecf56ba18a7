/*
 * Dagger component interface, marked with MenuScope, that fills a BridgeTaxActivity's injected
 * fields using what AppComponent and AppComponentRepo expose.
 */
package com.fenritec.screens.home.menu.bridgetax;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.MenuScope;

import dagger.Component;

@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
@MenuScope
public interface BridgeTaxComponent {
    void inject(BridgeTaxActivity activity);
}
