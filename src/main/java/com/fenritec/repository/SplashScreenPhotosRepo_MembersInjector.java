/*
 * Fills the qrShopApiService field of a SplashScreenPhotosRepo that already exists. The instance
 * method pulls the value from the stored provider, while the static injectQrShopApiService lets
 * the factory set the field directly with a value it already holds.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashScreenPhotosRepo_MembersInjector implements MembersInjector<SplashScreenPhotosRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public SplashScreenPhotosRepo_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<SplashScreenPhotosRepo> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new SplashScreenPhotosRepo_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashScreenPhotosRepo instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Writes straight to the field, so that field must be visible from this package. The annotation
   * names the field being filled.
   */
  @InjectedFieldSignature("com.fenritec.repository.SplashScreenPhotosRepo.qrShopApiService")
  public static void injectQrShopApiService(SplashScreenPhotosRepo instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
