/*
 * Empty abstract base type in the payment web view package.
 */
package com.fenritec.screens.paymentWebViewNew.paymentView;

public abstract class PaymentViewBase {
}
