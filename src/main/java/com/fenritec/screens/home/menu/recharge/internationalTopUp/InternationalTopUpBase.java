/*
 * An empty abstract base type with no fields or methods of its own.
 */
package com.fenritec.screens.home.menu.recharge.internationalTopUp;

public abstract class InternationalTopUpBase {

}
