/*
 * Sets the injected intentStarter field of ManualEnterCodeActivity. It asks its provider for a
 * value once on each injectMembers call.
 */
package com.fenritec.screens.qrScanner;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ManualEnterCodeActivity_MembersInjector implements MembersInjector<ManualEnterCodeActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  public ManualEnterCodeActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<ManualEnterCodeActivity> create(
      Provider<IntentStarter> intentStarterProvider) {
    return new ManualEnterCodeActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(ManualEnterCodeActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must sit in the activity's package.
   */
  @InjectedFieldSignature("com.fenritec.screens.qrScanner.ManualEnterCodeActivity.intentStarter")
  public static void injectIntentStarter(ManualEnterCodeActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
