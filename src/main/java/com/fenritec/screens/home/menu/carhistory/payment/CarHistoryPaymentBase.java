/*
 * Empty abstract class in the car history payment package; it declares no members.
 */
package com.fenritec.screens.home.menu.carhistory.payment;

public abstract class CarHistoryPaymentBase{
}
