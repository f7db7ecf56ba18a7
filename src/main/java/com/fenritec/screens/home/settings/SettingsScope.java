/*
 * Custom javax.inject scope annotation that SettingsComponent is declared under.
 */
package com.fenritec.screens.home.settings;

import javax.inject.Scope;

@Scope
public @interface SettingsScope {
}
