/*
 * Injects the QRShopApiService field of CommercialsRepository. injectMembers takes a service from
 * the stored provider on each call, and the static injectQrShopApiService performs the write,
 * which CommercialsRepository_Factory also uses for new instances.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CommercialsRepository_MembersInjector implements MembersInjector<CommercialsRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CommercialsRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CommercialsRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CommercialsRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CommercialsRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * The annotation records the target field's full name as a string.
   */
  @InjectedFieldSignature("com.fenritec.repository.CommercialsRepository.qrShopApiService")
  public static void injectQrShopApiService(CommercialsRepository instance,
      QRShopApiService qrShopApiService) {
    // Works because the field is package-private and this class is in the same package.
    instance.qrShopApiService = qrShopApiService;
  }
}
