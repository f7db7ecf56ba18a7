/*
 * Declares an annotation with no elements and default, class-level retention.
 */
package com.fenritec.screens.home.settings.language;

public @interface LanguageScope {
}
