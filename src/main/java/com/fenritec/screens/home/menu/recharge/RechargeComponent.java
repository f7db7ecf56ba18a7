/*
 * Declares the component that injects a RechargeFragment, with AppComponent and AppComponentRepo
 * supplying every binding it needs.
 */
package com.fenritec.screens.home.menu.recharge;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@TransportScope
public interface RechargeComponent {
    void inject(RechargeFragment rechargeFragment);

}
