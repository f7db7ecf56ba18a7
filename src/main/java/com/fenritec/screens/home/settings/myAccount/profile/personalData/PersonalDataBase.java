/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.fenritec.screens.home.settings.myAccount.profile.personalData;

abstract public class PersonalDataBase {
}
