package com.fenritec.screens.home.settings.usersecurity.changePin;

import javax.inject.Scope;

/**
 * Scoping annotation for {@link ChangePinComponent}.
 */
@Scope
public @interface ChangePinScope {
}
