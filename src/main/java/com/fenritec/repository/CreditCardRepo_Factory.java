/*
 * Builds CreditCardRepo instances for Dagger: get() calls the no-argument constructor, then fills
 * qrShopApiService through CreditCardRepo_MembersInjector with a service taken from the provider
 * on each call. create wraps a provider, while newInstance alone returns an object whose api
 * service is still unset.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRepo_Factory implements Factory<CreditCardRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CreditCardRepo_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CreditCardRepo get() {
    CreditCardRepo instance = newInstance();
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CreditCardRepo_Factory create(Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CreditCardRepo_Factory(qrShopApiServiceProvider);
  }

  public static CreditCardRepo newInstance() {
    return new CreditCardRepo();
  }
}
