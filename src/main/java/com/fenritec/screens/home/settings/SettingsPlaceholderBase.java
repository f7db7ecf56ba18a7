/*
 * Abstract class with no members, so it imposes nothing on subclasses.
 */
package com.fenritec.screens.home.settings;

public abstract class SettingsPlaceholderBase {
}
