/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.forgotPass.phoneNumber;

public abstract class RegisterPhoneNrBase {
}
