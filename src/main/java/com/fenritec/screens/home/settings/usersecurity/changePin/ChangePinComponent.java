/*
 * Declares a component, scoped by ChangePinScope, that takes bindings from AppComponent and
 * AppComponentRepo and fills a ChangePinActivity's injected fields.
 */
package com.fenritec.screens.home.settings.usersecurity.changePin;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@ChangePinScope
@Component(
    dependencies = {AppComponent.class, AppComponentRepo.class}
)
public interface ChangePinComponent {

    void inject(ChangePinActivity changePinActivity);
}
