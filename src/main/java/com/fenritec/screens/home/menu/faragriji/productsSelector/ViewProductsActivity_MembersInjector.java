/*
 * Dagger members injector for ViewProductsActivity, handling its single injected field,
 * intentStarter. injectMembers pulls a fresh IntentStarter from the provider given at construction
 * and hands it to the static injectIntentStarter. That static method is also called directly by
 * DaggerViewProductsComponent, which skips the provider. It assigns the field directly, so the
 * field must stay non-private and stay in this package.
 */
package com.fenritec.screens.home.menu.faragriji.productsSelector;

import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewProductsActivity_MembersInjector implements MembersInjector<ViewProductsActivity> {
  private final Provider<IntentStarter> intentStarterProvider;

  public ViewProductsActivity_MembersInjector(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<ViewProductsActivity> create(
      Provider<IntentStarter> intentStarterProvider) {
    return new ViewProductsActivity_MembersInjector(intentStarterProvider);
  }

  @Override
  public void injectMembers(ViewProductsActivity instance) {
    // The provider is asked once per call, so each injected activity gets whatever instance the
    // provider returns at that moment.
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.faragriji.productsSelector.ViewProductsActivity.intentStarter")
  public static void injectIntentStarter(ViewProductsActivity instance, IntentStarter intentStarter) {
    // Plain field assignment with no null check, so a null argument is stored as is.
    instance.intentStarter = intentStarter;
  }
}
