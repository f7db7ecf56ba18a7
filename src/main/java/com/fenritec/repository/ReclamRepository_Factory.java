/*
 * Builds ReclamRepository instances for Dagger. get creates a new repository with the no-argument
 * constructor and then sets its QRShopApiService field from the provider, so each call returns a
 * separate repository with the service already set.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReclamRepository_Factory implements Factory<ReclamRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ReclamRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ReclamRepository get() {
    ReclamRepository instance = newInstance();
    // This step must follow construction because the service is a field rather than a constructor
    // argument.
    ReclamRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ReclamRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ReclamRepository_Factory(qrShopApiServiceProvider);
  }

  public static ReclamRepository newInstance() {
    return new ReclamRepository();
  }
}
