/*
 * Dagger scope annotation marking the onboarding demo component's lifetime.
 */
package com.fenritec.screens.register.onBoardingDemo;

import javax.inject.Scope;

@Scope
public @interface OnBoardingDemoScope {
}
