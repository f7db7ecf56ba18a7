/*
 * Dagger factory for InsuranceRepository. get creates the instance through its no-argument
 * constructor and fills the service field through the QRShopRepoInterface_MembersInjector helper,
 * not through a helper of this class's own injector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceRepository_Factory implements Factory<InsuranceRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public InsuranceRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public InsuranceRepository get() {
    InsuranceRepository instance = newInstance();
    // The helper accepts an InsuranceRepository, so the field it writes is the one it is declared
    // for, reached through InsuranceRepository's type.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static InsuranceRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new InsuranceRepository_Factory(qrShopApiServiceProvider);
  }

  public static InsuranceRepository newInstance() {
    return new InsuranceRepository();
  }
}
