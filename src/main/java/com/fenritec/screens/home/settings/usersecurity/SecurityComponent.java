/*
 * Declares the injection contract for SecurityFragment, taking its bindings from AppComponent and
 * AppComponentRepo under the settings scope.
 */
package com.fenritec.screens.home.settings.usersecurity;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.SettingsScope;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class, AppComponentRepo.class}
)
@SettingsScope
public interface SecurityComponent {
    // Must run before any of the fragment's @Inject fields is read; until then they are null.
    void inject(SecurityFragment securityFragment);
}
