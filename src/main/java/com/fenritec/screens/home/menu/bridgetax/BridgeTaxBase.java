/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.fenritec.screens.home.menu.bridgetax;

public abstract class BridgeTaxBase {


}
