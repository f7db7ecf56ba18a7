/*
 * Assigns the QRShopApiService field of an already built FingerPrintRepository. This happens
 * either via injectMembers with the stored provider or via the static helper the factory calls.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FingerPrintRepository_MembersInjector implements MembersInjector<FingerPrintRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FingerPrintRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<FingerPrintRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FingerPrintRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(FingerPrintRepository instance) {
    // Reads the provider on each call, so repeated injection may replace the service with a
    // different instance, depending on the provider.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * A direct field write works because the field is package-private and this class is in the same
   * package. The annotation names the field being set.
   */
  @InjectedFieldSignature("com.fenritec.repository.FingerPrintRepository.qrShopApiService")
  public static void injectQrShopApiService(FingerPrintRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
