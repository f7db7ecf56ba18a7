/*
 * Defines a javax.inject scope annotation, placed on SecondRegisterComponent to mark the lifetime
 * of its bindings.
 */
package com.fenritec.screens.forgotPass.secondRegister;

import javax.inject.Scope;

@Scope
public @interface SecondRegisterScope {
}
