/*
 * Wraps NavigationModule.eventBus as a Factory. Each get calls the module again, so the single
 * shared EventBus comes from the scoped provider that wraps this factory, not from here.
 */
package com.fenritec.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class NavigationModule_EventBusFactory implements Factory<EventBus> {
  private final NavigationModule module;

  public NavigationModule_EventBusFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return eventBus(module);
  }

  public static NavigationModule_EventBusFactory create(NavigationModule module) {
    return new NavigationModule_EventBusFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static EventBus eventBus(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.eventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
