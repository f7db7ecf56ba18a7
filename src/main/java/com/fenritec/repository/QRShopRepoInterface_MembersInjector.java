/*
 * Assigns the qrShopApiService field of any QRShopRepoInterface. The instance method takes a
 * service from its Provider and passes it to the static setter. Injectors for subtypes, such as
 * ProcessProductRepo's, call that setter directly, so all of them share one assignment path.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QRShopRepoInterface_MembersInjector implements MembersInjector<QRShopRepoInterface> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public QRShopRepoInterface_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<QRShopRepoInterface> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new QRShopRepoInterface_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(QRShopRepoInterface instance) {
    // A service is requested from the provider on each call, not once when the injector is
    // created.
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.repository.QRShopRepoInterface.qrShopApiService")
  public static void injectQrShopApiService(QRShopRepoInterface instance,
      QRShopApiService qrShopApiService) {
    // This is a plain field write, possible because the field is visible within this package. It
    // replaces any value already stored.
    instance.qrShopApiService = qrShopApiService;
  }
}
