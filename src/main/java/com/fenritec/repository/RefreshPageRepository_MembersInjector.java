/*
 * Sets the qrShopApiService field of an existing RefreshPageRepository from a Provider. Dagger
 * uses it for field injection, and RefreshPageRepository_Factory uses its static
 * injectQrShopApiService after construction.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshPageRepository_MembersInjector implements MembersInjector<RefreshPageRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RefreshPageRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RefreshPageRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RefreshPageRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RefreshPageRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  // The field is written directly, so this class must share the repository's package. The
  // annotation names the target field, and that name must match if the field is renamed.
  @InjectedFieldSignature("com.fenritec.repository.RefreshPageRepository.qrShopApiService")
  public static void injectQrShopApiService(RefreshPageRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
