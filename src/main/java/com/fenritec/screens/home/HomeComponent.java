/*
 * Declares the home screen's Dagger component, which injects HomeActivity using objects exposed by
 * AppComponent and AppComponentRepo.
 */
package com.fenritec.screens.home;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@Component(
    dependencies = { AppComponent.class, AppComponentRepo.class}
)
@HomeScope
public interface HomeComponent {
    void inject(HomeActivity activity);
}
