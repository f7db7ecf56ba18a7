/*
 * Builds RegisterStudentRepository instances: get() creates one with the no-argument constructor,
 * then injects the service through QRShopRepoInterface_MembersInjector's static helper rather than
 * a helper of its own, the same one used for SaveAccountForEmoney. Every get() yields a new
 * instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterStudentRepository_Factory implements Factory<RegisterStudentRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public RegisterStudentRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public RegisterStudentRepository get() {
    // The instance has no service until the next line runs, so it must not be used in between.
    RegisterStudentRepository instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static RegisterStudentRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new RegisterStudentRepository_Factory(qrShopApiServiceProvider);
  }

  public static RegisterStudentRepository newInstance() {
    return new RegisterStudentRepository();
  }
}
