package com.fenritec.screens.qrScanner;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The type View parking places activity members injector.
 */
public final class ViewParkingPlacesActivity_MembersInjector implements MembersInjector<ViewParkingPlacesActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  /**
   * Instantiates a new View parking places activity members injector.
   *
   * @param intentStarterProvider the intent starter provider
   */
  public ViewParkingPlacesActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  /**
   * Create member injector.
   *
   * @param intentStarterProvider the intent starter provider
   *
   * @return the member injector
   */
  public static MembersInjector<ViewParkingPlacesActivity> create(Provider<IntentStarter> intentStarterProvider) {
    return new ViewParkingPlacesActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(ViewParkingPlacesActivity instance) {
    // get() runs on each injection; whether the same IntentStarter is returned depends on how the
    // supplying component binds it.
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Inject intent starter.
   *
   * @param instance the instance
   * @param intentStarter the intent starter
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.ViewParkingPlacesActivity.intentStarter")
  public static void injectIntentStarter(ViewParkingPlacesActivity instance, IntentStarter intentStarter) {
    // Writes the field directly, so it must stay non-private and keep the name given in the
    // annotation.
    instance.intentStarter = intentStarter;
  }
}
