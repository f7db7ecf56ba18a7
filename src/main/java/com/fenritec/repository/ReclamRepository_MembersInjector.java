/*
 * Sets the qrShopApiService field of an existing ReclamRepository from a Provider. Dagger uses it
 * for field injection, and ReclamRepository_Factory reuses its static injectQrShopApiService.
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
public final class ReclamRepository_MembersInjector implements MembersInjector<ReclamRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ReclamRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ReclamRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ReclamRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ReclamRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  // The field is assigned directly, so this class must stay in the same package as the
  // package-private field. The annotation names the exact field that is injected, and a rename of
  // that field has to match it.
  @InjectedFieldSignature("com.fenritec.repository.ReclamRepository.qrShopApiService")
  public static void injectQrShopApiService(ReclamRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
