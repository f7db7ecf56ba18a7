/*
 * Declares a scoped component that depends on the app and repository components. It fills the
 * injected fields of a DrivingLicenceActivity.
 */
package com.fenritec.screens.home.settings.myAccount.profile.driving;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.menu.transport.TransportScope;

import dagger.Component;

@TransportScope
@Component(dependencies = {
    AppComponent.class,
    AppComponentRepo.class
})
public interface DrivingLicenceComponent {
  void inject(DrivingLicenceActivity target);
}
