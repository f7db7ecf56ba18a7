/*
 * Builds ChangePhoneRepository objects for Dagger. get() constructs one with the empty
 * constructor, then sets its API service through ChangePhoneRepository_MembersInjector, reading
 * the provider once per call.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneRepository_Factory implements Factory<ChangePhoneRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ChangePhoneRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ChangePhoneRepository get() {
    ChangePhoneRepository instance = newInstance();
    ChangePhoneRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ChangePhoneRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ChangePhoneRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Returns an object whose API service is still null until it is injected.
   */
  public static ChangePhoneRepository newInstance() {
    return new ChangePhoneRepository();
  }
}
