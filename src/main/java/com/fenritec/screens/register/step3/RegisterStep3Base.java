/*
 * Declares an empty abstract type that has no members.
 */
package com.fenritec.screens.register.step3;

public abstract class RegisterStep3Base {
}
