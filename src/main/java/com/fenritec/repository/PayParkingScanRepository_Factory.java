/*
 * Dagger factory for PayParkingScanRepository. get builds the repository with its empty
 * constructor, then takes a QRShopApiService from the provider and writes it into the field
 * through PayParkingScanRepository_MembersInjector. newInstance alone returns a repository with no
 * service set.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayParkingScanRepository_Factory implements Factory<PayParkingScanRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public PayParkingScanRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayParkingScanRepository get() {
    PayParkingScanRepository instance = newInstance();
    PayParkingScanRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayParkingScanRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new PayParkingScanRepository_Factory(qrShopApiServiceProvider);
  }

  public static PayParkingScanRepository newInstance() {
    return new PayParkingScanRepository();
  }
}
