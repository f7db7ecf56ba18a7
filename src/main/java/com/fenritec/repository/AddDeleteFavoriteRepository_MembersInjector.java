/*
 * Writes qrShopApiService into an existing AddDeleteFavoriteRepository. The instance method
 * injectMembers reads a service from its provider. The static injectQrShopApiService does the
 * actual assignment and is shared with AddDeleteFavoriteRepository_Factory.get.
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
public final class AddDeleteFavoriteRepository_MembersInjector implements MembersInjector<AddDeleteFavoriteRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public AddDeleteFavoriteRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<AddDeleteFavoriteRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new AddDeleteFavoriteRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(AddDeleteFavoriteRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  // The annotation names the exact field this method assigns. That field is package-private, which
  // lets this class, in the same package, set it directly.
  @InjectedFieldSignature("com.fenritec.repository.AddDeleteFavoriteRepository.qrShopApiService")
  public static void injectQrShopApiService(AddDeleteFavoriteRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
