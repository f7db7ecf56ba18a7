/*
 * Declares an empty abstract class with no declared members.
 */
package com.fenritec.screens.home.settings.usersecurity.deleteAccount;

public abstract class DeleteAccountFlowBase {
}
