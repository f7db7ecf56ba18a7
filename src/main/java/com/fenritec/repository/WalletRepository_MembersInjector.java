/*
 * Writes the API service into the qrShopApiService field of an existing WalletRepository.
 * injectMembers takes one service from the stored provider per call. The static
 * injectQrShopApiService does the assignment, and WalletRepository_Factory calls the same method.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalletRepository_MembersInjector implements MembersInjector<WalletRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public WalletRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<WalletRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new WalletRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(WalletRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.WalletRepository.qrShopApiService")
  public static void injectQrShopApiService(WalletRepository instance,
      QRShopApiService qrShopApiService) {
    // Overwrites any service already set, so a second injection replaces the first value.
    instance.qrShopApiService = qrShopApiService;
  }
}
