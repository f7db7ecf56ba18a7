/*
 * Sets the API service of an existing ChangePhoneRepository. injectMembers reads the provider on
 * each call and passes the value to the static injectQrShopApiService method, which the factory
 * also uses. The field is package-visible, so this class must share its package.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePhoneRepository_MembersInjector implements MembersInjector<ChangePhoneRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ChangePhoneRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<ChangePhoneRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ChangePhoneRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(ChangePhoneRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }

  /**
   * Overwrites any earlier value. The annotation records the field this method writes.
   */
  @InjectedFieldSignature("com.fenritec.repository.ChangePhoneRepository.qrShopApiService")
  public static void injectQrShopApiService(ChangePhoneRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }
}
