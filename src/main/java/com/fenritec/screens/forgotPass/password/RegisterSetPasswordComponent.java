/*
 * Dagger component that depends on AppComponent and AppComponentRepo, carries
 * RegisterSetPasswordScope, and exposes one method that injects the activity.
 */
package com.fenritec.screens.forgotPass.password;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@RegisterSetPasswordScope
@Component(
    dependencies = {
        AppComponent.class,
        AppComponentRepo.class
    }
)
public interface RegisterSetPasswordComponent {
  void inject(RegisterSetPasswordActivity activity);
}
