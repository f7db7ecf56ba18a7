/*
 * Supplies WalletRepository instances. get() constructs one with the empty constructor, then
 * writes the API service into it through WalletRepository_MembersInjector's static method, taking
 * a new value from the provider each time. newInstance alone returns an instance whose service
 * field is still null.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public WalletRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public WalletRepository get() {
    WalletRepository instance = newInstance();
    WalletRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static WalletRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new WalletRepository_Factory(qrShopApiServiceProvider);
  }

  public static WalletRepository newInstance() {
    return new WalletRepository();
  }
}
