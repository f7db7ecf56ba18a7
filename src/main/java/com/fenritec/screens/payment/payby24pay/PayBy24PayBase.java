/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.payment.payby24pay;

public abstract class PayBy24PayBase {}
