/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.fenritec.screens.forgotPass.password;

public abstract class PasswordScreenBase {
}
