/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.brivabex.revolutpayments

object RevolutPayments
