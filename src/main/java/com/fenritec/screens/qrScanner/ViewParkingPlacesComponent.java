package com.fenritec.screens.qrScanner;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

/**
 * The interface View parking places component.
 */
@QrScannerScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface ViewParkingPlacesComponent {

  /**
   * Inject.
   *
   * @param target the target
   */
  void inject(ViewParkingPlacesActivity target);
}
