/*
 * Declares an empty abstract base type with no members.
 */
package com.fenritec.screens.home.settings.help.faq;

public abstract class FaqBase {
}
