/*
 * Dagger factory for PayTrainRepository. get runs the no-arg constructor, then sets the
 * QRShopApiService from the provider through PayTrainRepository_MembersInjector. newInstance by
 * itself leaves the service unset.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayTrainRepository_Factory implements Factory<PayTrainRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayTrainRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayTrainRepository get() {
    PayTrainRepository instance = newInstance();
    PayTrainRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayTrainRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayTrainRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayTrainRepository newInstance() {
    return new PayTrainRepository();
  }
}
