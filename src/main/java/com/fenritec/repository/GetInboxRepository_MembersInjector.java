/*
 * Sets the injected API service field on an existing GetInboxRepository. injectMembers does this
 * with its stored provider, while the static injectQrShopApiService takes a service that is
 * already obtained, which is how the factory uses it.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetInboxRepository_MembersInjector implements MembersInjector<GetInboxRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetInboxRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<GetInboxRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetInboxRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(GetInboxRepository instance) {
    // Asks the provider for a service on each call and overwrites any value already in the field.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.GetInboxRepository.qrShopApiService")
  public static void injectQrShopApiService(GetInboxRepository instance,
      QRShopApiService qrShopApiService) {
    // A direct field write, possible because the field has package access and this class is in the
    // same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
