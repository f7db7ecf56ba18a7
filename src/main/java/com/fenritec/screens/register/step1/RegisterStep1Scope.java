/*
 * Scope annotation for bindings tied to one RegisterStep1Component instance.
 */
package com.fenritec.screens.register.step1;

import javax.inject.Scope;

@Scope
public @interface RegisterStep1Scope {
}
