/*
 * Declares the injector for DashBoardFragment, which requires AppComponent and AppComponentRepo as
 * parent components.
 */
package com.fenritec.screens.home.menu.dashboard;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@DashBoardScope
@Component(
        dependencies = {
                AppComponent.class,AppComponentRepo.class
        })
public interface DashBoardComponent {
    // Sets the fragment's injected fields in place; DaggerDashBoardComponent implements this.
    void inject(DashBoardFragment fragment);
}
