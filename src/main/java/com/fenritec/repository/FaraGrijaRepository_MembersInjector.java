/*
 * Injects the QRShopApiService field into an existing FaraGrijaRepository, reading the provider
 * anew each time injectMembers runs.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaraGrijaRepository_MembersInjector implements MembersInjector<FaraGrijaRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public FaraGrijaRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<FaraGrijaRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new FaraGrijaRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(FaraGrijaRepository instance) {
    // The assignment itself is handled by QRShopRepoInterface_MembersInjector.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
