/*
 * Assigns qrShopApiService on an ApplyDiscountMallParkingRepository that already exists.
 * injectMembers asks its provider for a service each time it runs and passes it to the static
 * injectQrShopApiService. The factory calls that same method after constructing a repository, so
 * both creation paths leave the field set the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyDiscountMallParkingRepository_MembersInjector implements MembersInjector<ApplyDiscountMallParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ApplyDiscountMallParkingRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ApplyDiscountMallParkingRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ApplyDiscountMallParkingRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ApplyDiscountMallParkingRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.ApplyDiscountMallParkingRepository.qrShopApiService")
  public static void injectQrShopApiService(ApplyDiscountMallParkingRepository instance,
      QRShopApiService qrShopApiService) {
    // This is a plain assignment with no check, so a second injection replaces the earlier
    // service, and a null from the provider is stored as it is.
    instance.qrShopApiService = qrShopApiService;
  }
}
