/*
 * Declares the component that depends on AppComponent and AppComponentRepo and offers one method,
 * which fills a given PersonalDataActivity's injected fields.
 */
package com.fenritec.screens.home.settings.myAccount.profile.personalData;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@Component(
    dependencies = {
        AppComponent.class,
        AppComponentRepo.class
    }
)
@TransportScope
public interface PersonalDataComponent {
    void inject(PersonalDataActivity personalDataActivity);
}
