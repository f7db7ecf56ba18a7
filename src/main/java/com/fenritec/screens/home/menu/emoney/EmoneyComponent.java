/*
 * Declares the component that injects EmoneyActivity, drawing on AppComponent and
 * AppComponentRepo, scoped with ValidatedScanScope.
 */
package com.fenritec.screens.home.menu.emoney;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.validatedScan.ValidatedScanScope;

import dagger.Component;

@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
@ValidatedScanScope
public interface EmoneyComponent {
  void inject(EmoneyActivity activity);
}
