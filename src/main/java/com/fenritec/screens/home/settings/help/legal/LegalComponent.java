/*
 * Declares the injector that fills a LegalFragment's fields from the AppComponent, under the
 * HelpScope annotation.
 */
package com.fenritec.screens.home.settings.help.legal;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.screens.home.settings.help.faq.HelpScope;

import dagger.Component;

@HelpScope
@Component(dependencies = {AppComponent.class})
public interface LegalComponent {
    void inject(LegalFragment fragment);
}
