/*
 * An empty abstract class with no fields or methods, so it cannot be instantiated.
 */
package com.fenritec.screens.payment.wlc;

public abstract class WlcPaymentBaseB {
}
