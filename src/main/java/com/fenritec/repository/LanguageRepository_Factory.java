/*
 * Dagger factory that builds a LanguageRepository with its no-argument constructor, then sets its
 * QRShopApiService field through the members injector's static helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepository_Factory implements Factory<LanguageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public LanguageRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public LanguageRepository get() {
    LanguageRepository instance = newInstance();
    // Until this line runs, qrShopApiService is null, and calling setLanguage would fail.
    LanguageRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static LanguageRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new LanguageRepository_Factory(qrShopApiServiceProvider);
  }

  public static LanguageRepository newInstance() {
    return new LanguageRepository();
  }
}
