/*
 * Dagger component in the onboarding demo scope that injects the onboarding activity from bindings
 * exposed by AppComponent.
 */
package com.fenritec.screens.register.onBoardingDemo;

import com.fenritec.application.dagger.AppComponent;

import dagger.Component;

@OnBoardingDemoScope
@Component(dependencies = AppComponent.class)
public interface OnBoardingDemoComponent {

    void inject(OnBoardingDemoActivity OnBoardingActivity);
}
