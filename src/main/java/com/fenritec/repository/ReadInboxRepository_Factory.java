/*
 * Creates ReadInboxRepository instances: get() builds one with the no-argument constructor and
 * injects the service through ReadInboxRepository_MembersInjector's static setter before returning
 * it. Each get() yields a separate repository with its own LiveData and a service freshly taken
 * from the provider.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadInboxRepository_Factory implements Factory<ReadInboxRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ReadInboxRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ReadInboxRepository get() {
    ReadInboxRepository instance = newInstance();
    // Field injection has to follow construction because the service is not a constructor
    // parameter.
    ReadInboxRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ReadInboxRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ReadInboxRepository_Factory(qrShopApiServiceProvider);
  }

  public static ReadInboxRepository newInstance() {
    return new ReadInboxRepository();
  }
}
