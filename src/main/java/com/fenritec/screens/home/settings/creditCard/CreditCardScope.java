/*
 * Declares the custom Dagger scope annotation placed on CreditCardComponent.
 */
package com.fenritec.screens.home.settings.creditCard;

import javax.inject.Scope;

@Scope
public @interface CreditCardScope {
};
