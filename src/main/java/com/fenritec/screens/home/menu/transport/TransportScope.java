/*
 * Dagger scope annotation. TransportComponent is marked with it.
 */
package com.fenritec.screens.home.menu.transport;

import javax.inject.Scope;

@Scope
public @interface TransportScope {
}
