/*
 * Dagger component, scoped to MenuScope, that uses AppComponent bindings to inject a
 * ServicesFragment.
 */
package com.fenritec.screens.home.menu;

import com.fenritec.application.dagger.AppComponent;

import dagger.Component;

@MenuScope
@Component(dependencies = AppComponent.class)
public interface MenuComponent {
    void inject(ServicesFragment fragment);
}
