/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.home.menu.wlc;

public abstract class WlcScreenBase {

}
