/*
 * Injects QRShopApiService into an existing RegisterStudentRepository: injectMembers fetches a
 * service from the provider on each call and passes it to QRShopRepoInterface_MembersInjector,
 * since this class declares no field-level helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterStudentRepository_MembersInjector implements MembersInjector<RegisterStudentRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterStudentRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<RegisterStudentRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterStudentRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(RegisterStudentRepository instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
