/*
 * Declares a custom scope annotation that has no members.
 */
package com.fenritec.screens.register.step3;

import javax.inject.Scope;

@Scope
public @interface RegisterStep3Scope {
}
