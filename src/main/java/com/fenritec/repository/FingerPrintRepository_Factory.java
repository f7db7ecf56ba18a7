/*
 * Dagger factory for FingerPrintRepository: each get() builds a new instance with the no-argument
 * constructor and then fills its QRShopApiService field from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerPrintRepository_Factory implements Factory<FingerPrintRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FingerPrintRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public FingerPrintRepository get() {
    FingerPrintRepository instance = newInstance();
    // Without this step the repository's service stays null and fingerPrintRequest has no API to
    // call.
    FingerPrintRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static FingerPrintRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FingerPrintRepository_Factory(qrShopApiServiceProvider);
  }

  public static FingerPrintRepository newInstance() {
    return new FingerPrintRepository();
  }
}
