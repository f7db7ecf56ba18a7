/*
 * Creates ApplyDiscountMallParkingRepository instances for Dagger. get first calls the no-argument
 * constructor, and only then assigns qrShopApiService via
 * ApplyDiscountMallParkingRepository_MembersInjector, taking a service from the provider on every
 * call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyDiscountMallParkingRepository_Factory implements Factory<ApplyDiscountMallParkingRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ApplyDiscountMallParkingRepository_Factory(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ApplyDiscountMallParkingRepository get() {
    ApplyDiscountMallParkingRepository instance = newInstance();
    ApplyDiscountMallParkingRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ApplyDiscountMallParkingRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ApplyDiscountMallParkingRepository_Factory(qrShopApiServiceProvider);
  }

  // qrShopApiService is still unset on this instance, so the service must be injected before
  // applyDiscountMall is called.
  public static ApplyDiscountMallParkingRepository newInstance() {
    return new ApplyDiscountMallParkingRepository();
  }
}
