/*
 * Empty abstract class that declares no members or behavior.
 */
package com.fenritec.screens.home.menu.planeTickets;

public abstract class PlaneTicketsBase {
}
