/*
 * Sets the API service on a TransportSummaryRepository that already exists. It delegates the field
 * write to QRShopRepoInterface_MembersInjector and fetches the value from the provider it was
 * created with.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportSummaryRepository_MembersInjector implements MembersInjector<TransportSummaryRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public TransportSummaryRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<TransportSummaryRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new TransportSummaryRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(TransportSummaryRepository instance) {
    // No static inject method exists in this class; the write goes through the shared injector.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
