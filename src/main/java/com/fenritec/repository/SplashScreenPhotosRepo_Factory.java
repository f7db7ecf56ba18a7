/*
 * Builds SplashScreenPhotosRepo objects for Dagger. Each get call creates a new repo with the
 * no-argument constructor, then sets its API service field through the members injector, taking a
 * value from the provider every time.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenPhotosRepo_Factory implements Factory<SplashScreenPhotosRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public SplashScreenPhotosRepo_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public SplashScreenPhotosRepo get() {
    SplashScreenPhotosRepo instance = newInstance();
    // Field injection has to follow construction, because the constructor takes no arguments and
    // leaves the service field unset.
    SplashScreenPhotosRepo_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static SplashScreenPhotosRepo_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new SplashScreenPhotosRepo_Factory(qrShopApiServiceProvider);
  }

  public static SplashScreenPhotosRepo newInstance() {
    return new SplashScreenPhotosRepo();
  }
}
