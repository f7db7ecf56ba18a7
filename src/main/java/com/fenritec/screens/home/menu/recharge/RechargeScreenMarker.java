/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.fenritec.screens.home.menu.recharge;

public abstract class RechargeScreenMarker {
}
