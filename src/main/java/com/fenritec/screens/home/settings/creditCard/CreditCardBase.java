/*
 * Declares an empty abstract class with no members.
 */
package com.fenritec.screens.home.settings.creditCard;

public abstract class CreditCardBase {
}
