/*
 * Dagger component interface for the first registration step: it takes bindings from AppComponent
 * and AppComponentRepo and injects RegisterStep1Activity.
 */
package com.fenritec.screens.register.step1;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@RegisterStep1Scope
@Component(
        dependencies = {
                AppComponent.class,
                AppComponentRepo.class
        }
)
public interface RegisterStep1Component {

    void inject(RegisterStep1Activity registerActivity);
}
