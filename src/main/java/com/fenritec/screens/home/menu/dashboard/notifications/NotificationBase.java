/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package com.fenritec.screens.home.menu.dashboard.notifications;

public abstract class NotificationBase {

}
