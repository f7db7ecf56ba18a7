/*
 * Declares the Dagger component for WlcActivity, depending on AppComponent and AppComponentRepo
 * and marked with MenuScope; DaggerWlcComponent implements it.
 */
package com.fenritec.screens.home.menu.wlc;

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
public interface WlcComponent {

    void inject(WlcActivity wlcActivity);

}
