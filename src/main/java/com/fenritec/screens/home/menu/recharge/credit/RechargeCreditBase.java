/*
 * Empty abstract class with no members and no behavior.
 */
package com.fenritec.screens.home.menu.recharge.credit;

public abstract class RechargeCreditBase {
}
