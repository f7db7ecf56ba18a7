/*
 * Dagger factory that builds a LogRequestRepository with its no-argument constructor, then sets
 * its QRShopApiServiceSc field through the members injector's static helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogRequestRepository_Factory implements Factory<LogRequestRepository> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public LogRequestRepository_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public LogRequestRepository get() {
    LogRequestRepository instance = newInstance();
    // The field stays null until this line, so the instance is usable only after get returns it.
    LogRequestRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static LogRequestRepository_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new LogRequestRepository_Factory(qrShopApiServiceProvider);
  }

  public static LogRequestRepository newInstance() {
    return new LogRequestRepository();
  }
}
