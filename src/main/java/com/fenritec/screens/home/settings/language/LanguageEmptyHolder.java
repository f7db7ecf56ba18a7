/*
 * Declares an empty abstract class; it has no declared members.
 */
package com.fenritec.screens.home.settings.language;

public abstract class LanguageEmptyHolder {
}
