/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.fenritec.screens.home.menu.billpay;

public abstract class BillPayScreenBase {
}
