/*
 * Empty abstract class: it declares no fields, constructors or methods itself.
 */
package com.fenritec.screens.home.settings.language;

public abstract class LanguageEmptyStub {
}
