/*
 * Declares another empty abstract class; it has no members and no behavior.
 */
package com.fenritec.screens.home.menu.transport;

public abstract class AbstractTransportMenuSecondary {
}
