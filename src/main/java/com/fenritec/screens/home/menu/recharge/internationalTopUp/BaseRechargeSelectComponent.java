/*
 * Declares a Dagger component that takes its bindings from the application-level AppComponent and
 * AppComponentRepo and fills the injected fields of BaseRechargeSelectItemFragment.
 */
package com.fenritec.screens.home.menu.recharge.internationalTopUp;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@TransportScope
public interface BaseRechargeSelectComponent {
    void inject(BaseRechargeSelectItemFragment mBaseRechargeSelectItemFragment);
}
