/*
 * Declares a Dagger component in HelpScope that takes its bindings from AppComponent and
 * AppComponentRepo and fills a HelpActivity's injected fields.
 */
package com.fenritec.screens.home.settings.help.faq;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.help.HelpActivity;

import dagger.Component;

@HelpScope
@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
public interface FaqComponent {
    void inject(HelpActivity activity);
}
