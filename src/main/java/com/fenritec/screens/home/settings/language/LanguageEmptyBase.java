/*
 * Declares an abstract class with no declared fields or methods.
 */
package com.fenritec.screens.home.settings.language;

public abstract class LanguageEmptyBase {
}
