/*
 * Wraps NavigationModule.intentStarter as a Factory. Each get produces a fresh IntentStarter, so
 * sharing depends on the scoped provider that wraps this factory.
 */
package com.fenritec.application.dagger;

import com.fenritec.utils.IntentStarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_IntentStarterFactory implements Factory<IntentStarter> {
  private final NavigationModule module;

  public NavigationModule_IntentStarterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentStarter get() {
    return intentStarter(module);
  }

  public static NavigationModule_IntentStarterFactory create(NavigationModule module) {
    return new NavigationModule_IntentStarterFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static IntentStarter intentStarter(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.intentStarter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
