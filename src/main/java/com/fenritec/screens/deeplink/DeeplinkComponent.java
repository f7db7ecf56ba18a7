/*
 * Component for DeeplinkActivity that takes its bindings from AppComponent and AppComponentRepo.
 * The activity builds it through DaggerDeeplinkComponent, then calls inject.
 */
package com.fenritec.screens.deeplink;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.ScreenScope;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class, AppComponentRepo.class})
@ScreenScope
public interface DeeplinkComponent {
    void inject(DeeplinkActivity deeplinkActivity);
}
