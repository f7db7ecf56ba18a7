/*
 * An abstract class with no body, so it holds no state.
 */
package com.fenritec.screens.home.settings.language;

public abstract class LanguageEmptyMarker {
}
