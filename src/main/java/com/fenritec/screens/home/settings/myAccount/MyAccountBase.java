/*
 * Empty abstract base type with no members.
 */
package com.fenritec.screens.home.settings.myAccount;

public abstract class MyAccountBase {
}
