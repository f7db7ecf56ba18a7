/*
 * Empty abstract class that defines no members and can only be used through a subclass.
 */
package com.fenritec.screens.home;

public abstract class HomeScreenBase {
}
