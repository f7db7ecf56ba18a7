package com.fenritec.screens.home.menu.dashboard;

/**
 * Abstract with no members, so it adds nothing to subclasses.
 */
public abstract class DashBoardBase{
}
