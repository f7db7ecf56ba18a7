/*
 * Assigns the service field of an existing ReadInboxRepository. injectMembers takes a service from
 * the Provider and hands it to the static setter, which the repository's factory also calls right
 * after building a new instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReadInboxRepository_MembersInjector implements MembersInjector<ReadInboxRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ReadInboxRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ReadInboxRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ReadInboxRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ReadInboxRepository instance) {
    // A new Provider.get() call is made for each repository injected.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.ReadInboxRepository.qrShopApiService")
  public static void injectQrShopApiService(ReadInboxRepository instance,
      QRShopApiService qrShopApiService) {
    // A direct write to the package-visible field; a second injection replaces the first service.
    instance.qrShopApiService = qrShopApiService;
  }
}
