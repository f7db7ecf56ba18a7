/*
 * Holds shared sentinel values, both -1; DrivingLicenceActivity uses DEFAULT_PROFILE when no
 * account position extra was passed.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

public class ProfileConstants {
    public static int DEFAULT_PROFILE = -1;
    public static int NEW_ITEM = -1;
}
