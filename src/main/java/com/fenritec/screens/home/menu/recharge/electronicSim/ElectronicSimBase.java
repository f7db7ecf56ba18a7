/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.fenritec.screens.home.menu.recharge.electronicSim;

public abstract class ElectronicSimBase {

}
