/*
 * Dagger scope annotation for login-level bindings, placed on LoginComponent.
 */
package com.fenritec.screens.login;

import javax.inject.Scope;

@Scope
public @interface LoginScope {
}
