/*
 * Empty abstract class with no members, fields or methods.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

public abstract class SwipeBaseComponentBase {
}
