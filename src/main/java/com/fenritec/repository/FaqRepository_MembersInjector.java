/*
 * Sets the QRShopApiService field of an existing FaqRepository. This happens either through
 * injectMembers with a provider or directly through the static helper that the factory also uses.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FaqRepository_MembersInjector implements MembersInjector<FaqRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FaqRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<FaqRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FaqRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(FaqRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares
   * FaqRepository's package. The annotation records which field it targets.
   */
  @InjectedFieldSignature("com.fenritec.repository.FaqRepository.qrShopApiService")
  public static void injectQrShopApiService(FaqRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
