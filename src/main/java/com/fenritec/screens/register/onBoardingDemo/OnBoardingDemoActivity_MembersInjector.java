/*
 * Dagger members injector that sets the activity's intentStarter field. injectMembers pulls a
 * fresh value from the provider on each call, while the static injectIntentStarter lets a
 * component assign a value it already holds.
 */
package com.fenritec.screens.register.onBoardingDemo;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingDemoActivity_MembersInjector implements MembersInjector<OnBoardingDemoActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  public OnBoardingDemoActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<OnBoardingDemoActivity> create(
      Provider<IntentStarter> intentStarterProvider) {
    return new OnBoardingDemoActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(OnBoardingDemoActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.register.onBoardingDemo.OnBoardingDemoActivity.intentStarter")
  public static void injectIntentStarter(OnBoardingDemoActivity instance,
      IntentStarter intentStarter) {
    // Direct assignment, which needs the field to be non-private and in the same package as this
    // class.
    instance.intentStarter = intentStarter;
  }
}
