/*
 * Sets the injected qrShopApiService field of an existing DeleteAccountRepository. injectMembers
 * reads the service from the stored provider and passes it to the static injectQrShopApiService,
 * which the factory also calls directly on each new instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeleteAccountRepository_MembersInjector implements MembersInjector<DeleteAccountRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DeleteAccountRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<DeleteAccountRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DeleteAccountRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(DeleteAccountRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.DeleteAccountRepository.qrShopApiService")
  public static void injectQrShopApiService(DeleteAccountRepository instance,
      QRShopApiService qrShopApiService) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package; the annotation above gives that field's full name.
    instance.qrShopApiService = qrShopApiService;
  }
}
