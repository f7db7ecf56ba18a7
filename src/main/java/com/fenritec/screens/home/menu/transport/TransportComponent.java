/*
 * Dagger component in TransportScope that uses AppComponent and AppComponentRepo to inject
 * TransportFragment.
 */
package com.fenritec.screens.home.menu.transport;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@TransportScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface TransportComponent {

    void inject(TransportFragment Fragment);
}
