/*
 * Declares the Dagger component for the notification settings screen, scoped by
 * NotificationSettingsScope and taking its bindings from AppComponent and AppComponentRepo.
 */
package com.fenritec.screens.home.settings.notification;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@NotificationSettingsScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface NotificationSettingsComponent {

    void inject(NotificationSettingsFragment target);

}
