/*
 * Declares an abstract class with no members in this package.
 */
package com.fenritec.screens.home.settings.usersecurity.changePin;

public abstract class ChangePinBase {
}
