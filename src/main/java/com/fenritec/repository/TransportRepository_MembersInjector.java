/*
 * Injects the API service into an existing TransportRepository. It has no setter of its own and
 * hands the provider's current value to QRShopRepoInterface_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportRepository_MembersInjector implements MembersInjector<TransportRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TransportRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<TransportRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TransportRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(TransportRepository instance) {
    // A value is taken from the provider again on each call, so repeated injections may receive
    // different service objects depending on the provider.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
