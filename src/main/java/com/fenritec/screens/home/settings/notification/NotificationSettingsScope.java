/*
 * Declares the Dagger scope annotation that NotificationSettingsComponent carries.
 */
package com.fenritec.screens.home.settings.notification;

import javax.inject.Scope;

@Scope
public @interface NotificationSettingsScope {


}
