/*
 * Dagger scope annotation; MenuComponent carries it as its declared scope.
 */
package com.fenritec.screens.home.menu;

import javax.inject.Scope;

@Scope
public @interface MenuScope {
}
