/*
 * Declares a javax.inject scope annotation that FaqComponent carries.
 */
package com.fenritec.screens.home.settings.help.faq;

import javax.inject.Scope;

@Scope
public @interface HelpScope {
}
