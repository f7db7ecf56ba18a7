/*
 * Dagger scope annotation; bindings scoped with it share one component instance.
 */
package com.fenritec.screens.splashScreen;

import javax.inject.Scope;

@Scope
public @interface SplashScreenScope {
}
