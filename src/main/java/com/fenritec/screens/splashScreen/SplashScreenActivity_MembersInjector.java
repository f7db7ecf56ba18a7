/*
 * Sets SplashScreenActivity's intentStarter field: injectMembers takes a value from the Provider
 * and hands it to injectIntentStarter, which the component also calls directly with a value from
 * AppComponent.
 */
package com.fenritec.screens.splashScreen;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  public SplashScreenActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<IntentStarter> intentStarterProvider) {
    return new SplashScreenActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.splashScreen.SplashScreenActivity.intentStarter")
  public static void injectIntentStarter(SplashScreenActivity instance, IntentStarter intentStarter) {
    // Assigns the field directly from another class, so intentStarter in the activity cannot be
    // private.
    instance.intentStarter = intentStarter;
  }
}
