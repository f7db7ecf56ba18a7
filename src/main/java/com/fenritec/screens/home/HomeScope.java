/*
 * Scope annotation for HomeComponent; bindings marked with it get one instance per component.
 */
package com.fenritec.screens.home;

import javax.inject.Scope;

@Scope
public @interface HomeScope {
}
