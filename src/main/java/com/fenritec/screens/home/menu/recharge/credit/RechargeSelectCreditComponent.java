/*
 * Dagger component, scoped with TransportScope, that depends on AppComponent and AppComponentRepo
 * and injects RechargeSelectCreditFragment's fields.
 */
package com.fenritec.screens.home.menu.recharge.credit;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface RechargeSelectCreditComponent {
    void inject(RechargeSelectCreditFragment fragment);
}
