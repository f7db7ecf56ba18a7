/*
 * Declares the injector for SettingsFragment, with its bindings drawn from AppComponent and
 * AppComponentRepo, under SettingsScope.
 */
package com.fenritec.screens.home.settings;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
@SettingsScope
public interface SettingsComponent {

    void inject(SettingsFragment fragment);

}
