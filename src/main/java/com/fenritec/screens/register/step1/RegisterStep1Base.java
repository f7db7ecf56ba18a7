/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.register.step1;

public abstract class RegisterStep1Base {
}
