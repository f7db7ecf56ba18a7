/*
 * Declares a Dagger component that depends on AppComponent and AppComponentRepo and injects the
 * fields of RechargeSelectCategoryFragment, marked with TransportScope.
 */
package com.fenritec.screens.home.menu.recharge.productcategory;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@TransportScope
public interface RechargeSelectCategoryComponent {
    void inject(RechargeSelectCategoryFragment mRechargeSelectCategoryFragment);
}
