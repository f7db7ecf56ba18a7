/*
 * Declares a custom injection scope annotation used by GenericWebViewComponent.
 */
package com.fenritec.screens.paymentWebViewNew;

import javax.inject.Scope;

@Scope
public @interface PaymentWebViewNewScope {
}
