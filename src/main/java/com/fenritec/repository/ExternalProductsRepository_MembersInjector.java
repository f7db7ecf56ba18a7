/*
 * Dagger members injector that sets the QRShopApiService field on an ExternalProductsRepository
 * that already exists, pulling a value from its provider on each injectMembers call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalProductsRepository_MembersInjector implements MembersInjector<ExternalProductsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ExternalProductsRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ExternalProductsRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ExternalProductsRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ExternalProductsRepository instance) {
    // Delegates to QRShopRepoInterface_MembersInjector, which performs the field assignment for
    // this type.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
