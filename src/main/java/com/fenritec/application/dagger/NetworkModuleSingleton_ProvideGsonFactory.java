/*
 * Dagger factory with no dependencies that obtains Gson straight from the module's provideGson
 * method, calling it again on every get().
 */
package com.fenritec.application.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleSingleton_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModuleSingleton module;

  public NetworkModuleSingleton_ProvideGsonFactory(NetworkModuleSingleton module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModuleSingleton_ProvideGsonFactory create(NetworkModuleSingleton module) {
    return new NetworkModuleSingleton_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkModuleSingleton instance) {
    // A null Gson is rejected here with a NullPointerException, so code injecting Gson never
    // receives null.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
