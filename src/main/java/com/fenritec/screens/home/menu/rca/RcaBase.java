/*
 * Declares an abstract base class that has no fields or methods.
 */
package com.fenritec.screens.home.menu.rca;

public abstract class RcaBase {
}
