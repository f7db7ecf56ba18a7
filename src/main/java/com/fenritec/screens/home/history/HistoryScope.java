/*
 * Scope annotation applied to HistoryComponent, marking bindings tied to that component's
 * lifetime.
 */
package com.fenritec.screens.home.history;

import javax.inject.Scope;

@Scope
public @interface HistoryScope {
}
