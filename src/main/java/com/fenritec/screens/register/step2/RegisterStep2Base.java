/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.register.step2;

public abstract class RegisterStep2Base {
}
