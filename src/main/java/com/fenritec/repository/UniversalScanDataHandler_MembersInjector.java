/*
 * Writes the API service into the field of an UniversalScanDataHandler that already exists.
 * injectMembers gets the value from the stored provider, and the static method, which the factory
 * also calls, does the plain assignment.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UniversalScanDataHandler_MembersInjector implements MembersInjector<UniversalScanDataHandler> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public UniversalScanDataHandler_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<UniversalScanDataHandler> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new UniversalScanDataHandler_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(UniversalScanDataHandler instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation names the field this method fills. The assignment compiles because the field is
   * package-private and this class shares its package.
   */
  @InjectedFieldSignature("com.fenritec.repository.UniversalScanDataHandler.qrShopApiService")
  public static void injectQrShopApiService(UniversalScanDataHandler instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
