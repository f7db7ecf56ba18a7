/*
 * An empty abstract class with no members or behaviour of its own.
 */
package com.fenritec.screens.home.settings.myAccount.profile.driving;

public abstract class DrivingLicenceBase {
}
