/*
 * Abstract class that declares no members, state or behavior.
 */
package com.fenritec.screens.home.menu.transport;

public abstract class TransportBase {
}
