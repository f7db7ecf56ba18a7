/*
 * Fills the qrShopApiService field of a GetUserInfoRepository. injectMembers uses the stored
 * provider, while the static injectQrShopApiService accepts a service already obtained, which is
 * the form the factory calls.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetUserInfoRepository_MembersInjector implements MembersInjector<GetUserInfoRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetUserInfoRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<GetUserInfoRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetUserInfoRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(GetUserInfoRepository instance) {
    // Reads the provider each time and replaces any service already on the instance.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.GetUserInfoRepository.qrShopApiService")
  public static void injectQrShopApiService(GetUserInfoRepository instance,
      QRShopApiService qrShopApiService) {
    // A direct assignment, which compiles because the field has package access and both classes
    // share a package.
    instance.qrShopApiService = qrShopApiService;
  }
}
