/*
 * Marks bindings that a component with this scope creates once and reuses for as long as that
 * component lives.
 */
package com.fenritec.application.dagger;

import javax.inject.Scope;

@Scope
public @interface AppScope {
}
