/*
 * Empty abstract class with no members, fields or behaviour.
 */
package com.fenritec.screens.home.menu.faragriji;

public abstract class FaraGrijaBase {
}
