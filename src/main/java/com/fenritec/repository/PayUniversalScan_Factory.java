/*
 * Dagger factory for PayUniversalScan. get builds the object with its empty constructor, then sets
 * a QRShopApiServiceSc taken from the provider through PayUniversalScan_MembersInjector.
 * newInstance alone returns an object whose service is still null.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayUniversalScan_Factory implements Factory<PayUniversalScan> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public PayUniversalScan_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public PayUniversalScan get() {
    PayUniversalScan instance = newInstance();
    PayUniversalScan_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static PayUniversalScan_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new PayUniversalScan_Factory(qrShopApiServiceProvider);
  }

  public static PayUniversalScan newInstance() {
    return new PayUniversalScan();
  }
}
