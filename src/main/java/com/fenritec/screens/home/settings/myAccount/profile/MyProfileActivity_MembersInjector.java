/*
 * Sets MyProfileActivity's intentStarter field. injectMembers takes a fresh value from the
 * provider on each call and hands it to the static injectIntentStarter. Components can also call
 * injectIntentStarter directly with a value they already hold.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  public MyProfileActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<IntentStarter> intentStarterProvider) {
    return new MyProfileActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.profile.MyProfileActivity.intentStarter")
  public static void injectIntentStarter(MyProfileActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
