/*
 * Scope annotation placed on DashBoardComponent; it declares no members.
 */
package com.fenritec.screens.home.menu.dashboard;

import javax.inject.Scope;

@Scope
public @interface DashBoardScope {
}
