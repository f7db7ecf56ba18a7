/*
 * Assigns a QRShopApiService to DashBoardRepository's package-private field after construction.
 * injectMembers fetches a service from its provider and passes it to the static
 * injectQrShopApiService, which DashBoardRepository_Factory also calls directly. The plain field
 * write works because both classes live in the same package, and the annotation records the fully
 * qualified target field.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DashBoardRepository_MembersInjector implements MembersInjector<DashBoardRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public DashBoardRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<DashBoardRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new DashBoardRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(DashBoardRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.DashBoardRepository.qrShopApiService")
  public static void injectQrShopApiService(DashBoardRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
