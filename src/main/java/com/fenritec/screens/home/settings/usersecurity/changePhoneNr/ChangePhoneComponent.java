/*
 * Declares the Dagger component that injects ChangePhoneActivity, marked with ChangePhoneScope.
 * All its bindings come from the AppComponent and AppComponentRepo dependencies.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@ChangePhoneScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface ChangePhoneComponent {

    void inject(ChangePhoneActivity changePhoneActivity);

}
