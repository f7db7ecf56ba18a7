/*
 * Creates ConfirmRechargeRepository objects for Dagger: get calls newInstance and then writes a
 * QRShopApiServiceSc from the held provider into the instance through
 * ConfirmRechargeRepository_MembersInjector.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmRechargeRepository_Factory implements Factory<ConfirmRechargeRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public ConfirmRechargeRepository_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ConfirmRechargeRepository get() {
    ConfirmRechargeRepository instance = newInstance();
    // Without this step the repository's qrShopApiService would stay null, and confirmOffer would
    // fail on its first call.
    ConfirmRechargeRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ConfirmRechargeRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new ConfirmRechargeRepository_Factory(qrShopApiServiceProvider);
  }

  public static ConfirmRechargeRepository newInstance() {
    return new ConfirmRechargeRepository();
  }
}
