/*
 * Dagger component, scoped by SplashScreenScope, taking bindings from AppComponent to inject
 * SplashScreenActivity.
 */
package com.fenritec.screens.splashScreen;

import com.fenritec.application.dagger.AppComponent;

import dagger.Component;

@SuppressWarnings("all")
@Component(dependencies = AppComponent.class)
@SplashScreenScope
public interface SplashScreenComponent {

    void inject(SplashScreenActivity activity);
}
