/*
 * Scope annotation for bindings tied to one RegisterStep2Component instance.
 */
package com.fenritec.screens.register.step2;

import javax.inject.Scope;

@Scope
public @interface RegisterStep2Scope {
}
