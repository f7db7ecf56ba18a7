/*
 * Declares an injector for CheckCarHistoryActivity that takes its bindings from AppComponent and
 * AppComponentRepo and carries MenuScope.
 */
package com.fenritec.screens.home.menu.carhistory;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.MenuScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@MenuScope
public interface CheckCarHistoryComponent {
    void inject(CheckCarHistoryActivity checkCarHistoryActivity);
}
