/*
 * Declares an abstract class with no members in the profile package.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

public abstract class MyProfileBase {

}
