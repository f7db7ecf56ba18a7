/*
 * Builds GetInboxRepository instances in two steps. newInstance runs the no-argument constructor,
 * then get writes the API service taken from the provider into the repository's field.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInboxRepository_Factory implements Factory<GetInboxRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetInboxRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public GetInboxRepository get() {
    GetInboxRepository instance = newInstance();
    // The provider is queried on every get, and each get returns a new repository; without this
    // step qrShopApiService would stay null.
    GetInboxRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static GetInboxRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetInboxRepository_Factory(qrShopApiServiceProvider);
  }

  /**
   * Leaves the service field unset, so callers using this alone must inject it themselves.
   */
  public static GetInboxRepository newInstance() {
    return new GetInboxRepository();
  }
}
