/*
 * Declares a Dagger scope annotation, applied here to ChangePhoneComponent.
 */
package com.fenritec.screens.home.settings.usersecurity.changePhoneNr;

import javax.inject.Scope;

@Scope
public @interface ChangePhoneScope {
}
