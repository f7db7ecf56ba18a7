/*
 * Dagger component that injects DeleteAccountActivity using bindings from AppComponent and
 * AppComponentRepo, with scoped instances bound to SettingsScope.
 */
package com.fenritec.screens.home.settings.usersecurity.deleteAccount;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.SettingsScope;

import dagger.Component;

@SettingsScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface DeleteAccountComponent {
    void inject(DeleteAccountActivity deleteAccountActivity);
}
