/*
 * Defines a javax.inject scope annotation, placed on RegisterPhoneNrComponent to tie its scoped
 * bindings to one lifetime.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

import javax.inject.Scope;

@Scope
public @interface RegisterPhoneNrScope {
}
