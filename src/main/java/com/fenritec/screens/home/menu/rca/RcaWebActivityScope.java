/*
 * Defines a scope annotation named RcaWebActivityScope for marking bindings.
 */
package com.fenritec.screens.home.menu.rca;

import javax.inject.Scope;

@Scope
public @interface RcaWebActivityScope {
}
