/*
 * An empty abstract class with no members or behaviour of its own.
 */
package com.fenritec.screens.home.settings.myAccount.profile.identity;

public abstract class IdentityCardFormBase {
}
