/*
 * Custom Dagger scope annotation applied to PaymentComponent.
 */
package com.fenritec.screens.payment;

import javax.inject.Scope;

@Scope
public @interface PaymentScope {

}
