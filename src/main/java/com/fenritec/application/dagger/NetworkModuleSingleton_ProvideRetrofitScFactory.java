/*
 * Dagger factory that builds a Retrofit through the module's provideRetrofitSc method, using an
 * OkHttpClient and a GsonConverterFactory from its two providers. Its Retrofit is the type that
 * NetworkModuleSingleton_ProvideApiServiceScFactory requests. This class stores no result, so
 * every get() fetches both inputs and calls the module again.
 */
package com.fenritec.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModuleSingleton_ProvideRetrofitScFactory implements Factory<Retrofit> {
  private final NetworkModuleSingleton module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonProvider;

  public NetworkModuleSingleton_ProvideRetrofitScFactory(NetworkModuleSingleton module,
      Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Client first, then converter, in the order provideRetrofitSc declares its parameters.
    return provideRetrofitSc(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModuleSingleton_ProvideRetrofitScFactory create(
      NetworkModuleSingleton module, Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonProvider) {
    return new NetworkModuleSingleton_ProvideRetrofitScFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofitSc(NetworkModuleSingleton instance, OkHttpClient client,
      GsonConverterFactory gsonFactory) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofitSc(client, gsonFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
