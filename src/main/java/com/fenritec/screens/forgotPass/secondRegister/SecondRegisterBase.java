/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.forgotPass.secondRegister;

public abstract class SecondRegisterBase {
}
