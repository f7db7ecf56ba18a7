/*
 * Dagger component, scoped with TransportScope, that takes its bindings from AppComponent and
 * AppComponentRepo and uses them to fill SwipeListBaseActivity's injected fields.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@TransportScope
public interface SwipeListBaseComponent {
    void inject(SwipeListBaseActivity swipeListBaseActivity);
}
