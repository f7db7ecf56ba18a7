/*
 * Builds CheckOfferPrepay objects for Dagger: get calls the empty constructor through newInstance,
 * then sets the qrShopApiService field through CheckOfferPrepay_MembersInjector with a service
 * drawn from the held provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckOfferPrepay_Factory implements Factory<CheckOfferPrepay> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public CheckOfferPrepay_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CheckOfferPrepay get() {
    CheckOfferPrepay instance = newInstance();
    // Field injection follows construction, so the service is still null while the constructor
    // runs.
    CheckOfferPrepay_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CheckOfferPrepay_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new CheckOfferPrepay_Factory(qrShopApiServiceProvider);
  }

  public static CheckOfferPrepay newInstance() {
    return new CheckOfferPrepay();
  }
}
