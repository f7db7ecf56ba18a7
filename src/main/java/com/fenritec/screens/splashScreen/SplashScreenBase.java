/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.fenritec.screens.splashScreen;

public abstract class SplashScreenBase {
}
