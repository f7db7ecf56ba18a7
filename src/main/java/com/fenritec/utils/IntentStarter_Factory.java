/*
 * Dagger factory for IntentStarter: create() returns one shared factory held lazily in a nested
 * class, and each get() builds a new IntentStarter.
 */
package com.fenritec.utils;

import dagger.internal.Factory;

public final class IntentStarter_Factory implements Factory<IntentStarter> {
  @Override
  public IntentStarter get() {
    return newInstance();
  }

  public static IntentStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentStarter newInstance() {
    return new IntentStarter();
  }

  private static final class InstanceHolder {
    private static final IntentStarter_Factory INSTANCE = new IntentStarter_Factory();
  }
}
