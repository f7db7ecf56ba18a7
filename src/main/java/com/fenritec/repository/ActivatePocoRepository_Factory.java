/*
 * Builds ActivatePocoRepository instances for Dagger. get creates one through the no-argument
 * constructor, then fills its qrShopApiService field from the held provider by reusing
 * ActivatePocoRepository_MembersInjector's static setter. Each get call builds a fresh repository
 * and asks the provider again.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivatePocoRepository_Factory implements Factory<ActivatePocoRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ActivatePocoRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ActivatePocoRepository get() {
    // Construction comes before field injection, so the repository's constructor cannot use
    // qrShopApiService.
    ActivatePocoRepository instance = newInstance();
    ActivatePocoRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ActivatePocoRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ActivatePocoRepository_Factory(qrShopApiServiceProvider);
  }

  public static ActivatePocoRepository newInstance() {
    return new ActivatePocoRepository();
  }
}
