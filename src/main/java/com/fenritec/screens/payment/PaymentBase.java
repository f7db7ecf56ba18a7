/*
 * Empty abstract class with no members or behaviour.
 */
package com.fenritec.screens.payment;

public abstract class PaymentBase {
}
