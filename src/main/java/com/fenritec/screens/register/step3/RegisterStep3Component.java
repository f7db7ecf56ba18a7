/*
 * Declares the Dagger component for the third registration screen; it takes its bindings from the
 * app and repository components and exposes a single inject method.
 */
package com.fenritec.screens.register.step3;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.forgotPass.password.RegisterSetPasswordScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@RegisterSetPasswordScope
public interface RegisterStep3Component {
    void inject(RegisterStep3Activity registerStep3Activity);
}
