/*
 * Declares an empty abstract class with no members.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

public abstract class ChangePhoneBase {
}
