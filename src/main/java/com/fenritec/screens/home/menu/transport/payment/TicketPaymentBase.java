/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.home.menu.transport.payment;

public abstract class TicketPaymentBase {

}
