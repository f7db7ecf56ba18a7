/*
 * Builds RechargeIntPrefixesRepository instances for dependency injection: get constructs one with
 * the empty constructor, then sets its API service from the provider through the members injector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeIntPrefixesRepository_Factory implements Factory<RechargeIntPrefixesRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public RechargeIntPrefixesRepository_Factory(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RechargeIntPrefixesRepository get() {
    // A new repository is created on every get call, and its LiveData and disposable start empty;
    // its service is null until the next line.
    RechargeIntPrefixesRepository instance = newInstance();
    RechargeIntPrefixesRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RechargeIntPrefixesRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new RechargeIntPrefixesRepository_Factory(qrShopApiServiceProvider);
  }

  public static RechargeIntPrefixesRepository newInstance() {
    return new RechargeIntPrefixesRepository();
  }
}
