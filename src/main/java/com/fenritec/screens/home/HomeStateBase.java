/*
 * Abstract class with no members; only a subclass can be instantiated.
 */
package com.fenritec.screens.home;

public abstract class HomeStateBase {
}
