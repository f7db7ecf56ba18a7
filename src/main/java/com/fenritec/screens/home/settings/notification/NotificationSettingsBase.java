/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.fenritec.screens.home.settings.notification;

public abstract class NotificationSettingsBase {


}
