/*
 * Dagger component interface for the second registration step: it takes bindings from AppComponent
 * and AppComponentRepo and injects RegisterStep2Activity.
 */
package com.fenritec.screens.register.step2;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@RegisterStep2Scope
@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
public interface RegisterStep2Component {

    void inject(RegisterStep2Activity registerActivity);
}
