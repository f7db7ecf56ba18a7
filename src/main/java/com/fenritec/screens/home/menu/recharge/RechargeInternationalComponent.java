/*
 * Dagger component that takes the app and repository components as dependencies and injects
 * RechargeInternationalFragment under TransportScope.
 */
package com.fenritec.screens.home.menu.recharge;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface RechargeInternationalComponent {

    void inject(RechargeInternationalFragment fragment);
}
