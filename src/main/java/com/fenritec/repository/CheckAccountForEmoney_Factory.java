/*
 * Builds CheckAccountForEmoney objects for Dagger. get() calls the no-argument constructor, then
 * passes the object and the provider's current value to QRShopRepoInterface_MembersInjector, which
 * sets the API service. The provider is read once per get() call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAccountForEmoney_Factory implements Factory<CheckAccountForEmoney> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CheckAccountForEmoney_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public CheckAccountForEmoney get() {
    CheckAccountForEmoney instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static CheckAccountForEmoney_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CheckAccountForEmoney_Factory(qrShopApiServiceProvider);
  }

  /**
   * The returned object has no API service yet; get() injects it right after.
   */
  public static CheckAccountForEmoney newInstance() {
    return new CheckAccountForEmoney();
  }
}
