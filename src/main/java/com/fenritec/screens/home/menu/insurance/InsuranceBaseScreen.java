/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.fenritec.screens.home.menu.insurance;

public abstract class InsuranceBaseScreen {
}
