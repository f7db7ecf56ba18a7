/*
 * Fills the qrShopApiService field of an already built DeleteMessageRepository. injectMembers
 * takes the service from the stored provider and forwards it to the static injectQrShopApiService,
 * which the factory also calls directly after creating each instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeleteMessageRepository_MembersInjector implements MembersInjector<DeleteMessageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DeleteMessageRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<DeleteMessageRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DeleteMessageRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(DeleteMessageRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.DeleteMessageRepository.qrShopApiService")
  public static void injectQrShopApiService(DeleteMessageRepository instance,
      QRShopApiService qrShopApiService) {
    // The field is package-private, so this same-package class can assign it directly; the
    // annotation names the target field in full.
    instance.qrShopApiService = qrShopApiService;
  }
}
