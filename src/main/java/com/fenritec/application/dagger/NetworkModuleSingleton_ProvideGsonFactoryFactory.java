/*
 * Dagger factory that turns a Gson from its provider into a Retrofit GsonConverterFactory through
 * the module's provideGsonFactory method. It sits between Gson and the Retrofit builders: the
 * converter it returns is the type that the Cl and Sc Retrofit factories request. Each get()
 * fetches Gson again.
 */
package com.fenritec.application.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModuleSingleton_ProvideGsonFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModuleSingleton module;

  private final Provider<Gson> gsonProvider;

  public NetworkModuleSingleton_ProvideGsonFactoryFactory(NetworkModuleSingleton module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonFactory(module, gsonProvider.get());
  }

  public static NetworkModuleSingleton_ProvideGsonFactoryFactory create(
      NetworkModuleSingleton module, Provider<Gson> gsonProvider) {
    return new NetworkModuleSingleton_ProvideGsonFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonFactory(NetworkModuleSingleton instance, Gson gson) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGsonFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
