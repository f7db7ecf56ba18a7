/*
 * Declares the TransportScope-annotated component that injects MyProfileActivity, built on the
 * AppComponent and AppComponentRepo parent components.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class,
        }
)
public interface MyProfileComponent {
    void inject(MyProfileActivity activity);
}
