/*
 * Hands Dagger a new UniversalScanDataHandler on each get. The empty constructor builds it, then
 * the members injector's static method writes the API service taken from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalScanDataHandler_Factory implements Factory<UniversalScanDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UniversalScanDataHandler_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public UniversalScanDataHandler get() {
    UniversalScanDataHandler instance = newInstance();
    // The field has to be set here because the constructor does not assign it, and
    // universalScanRequest calls the service directly.
    UniversalScanDataHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static UniversalScanDataHandler_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UniversalScanDataHandler_Factory(qrShopApiServiceProvider);
  }

  public static UniversalScanDataHandler newInstance() {
    return new UniversalScanDataHandler();
  }
}
