/*
 * Dagger component that injects LoginActivity, drawing its bindings from the two listed parent
 * components.
 */
package com.fenritec.screens.login;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@LoginScope
@Component(
    dependencies = {
        AppComponent.class,
        AppComponentRepo.class
    }
)
public interface LoginComponent {
  void inject(LoginActivity loginActivity);
}
