/*
 * Empty abstract class declaring no members or behaviour.
 */
package com.fenritec.screens.register.onBoardingDemo;

public abstract class OnBoardingDemoBase {
}
