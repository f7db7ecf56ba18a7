/*
 * An empty abstract base class with no members.
 */
package com.fenritec.screens.home.menu.billpay.billTypeSelect;

public abstract class BillTypeSelectBase {
}
