/*
 * Sets the qrShopApiService field on an ActivatePocoRepository that already exists. injectMembers
 * pulls a service from the provider it was created with and hands it to the static
 * injectQrShopApiService. The factory also calls that method directly, so both paths write the
 * field the same way.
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
public final class ActivatePocoRepository_MembersInjector implements MembersInjector<ActivatePocoRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ActivatePocoRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ActivatePocoRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ActivatePocoRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ActivatePocoRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.ActivatePocoRepository.qrShopApiService")
  public static void injectQrShopApiService(ActivatePocoRepository instance,
      QRShopApiService qrShopApiService) {
    // Overwrites any earlier value, so injecting twice into one instance replaces the service.
    instance.qrShopApiService = qrShopApiService;
  }
}
