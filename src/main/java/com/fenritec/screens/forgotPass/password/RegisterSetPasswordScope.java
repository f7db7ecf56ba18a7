/*
 * Scope annotation that marks bindings meant to live as long as one RegisterSetPasswordComponent.
 */
package com.fenritec.screens.forgotPass.password;

import javax.inject.Scope;

@Scope
public @interface RegisterSetPasswordScope {
}
