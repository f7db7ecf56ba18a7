/*
 * Builds SaveAccountForEmoney instances: get() creates one with the no-argument constructor, then
 * fills its service from the provider through QRShopRepoInterface_MembersInjector's static helper,
 * the same one used for RegisterStudentRepository. Every get() yields a new instance.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAccountForEmoney_Factory implements Factory<SaveAccountForEmoney> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public SaveAccountForEmoney_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public SaveAccountForEmoney get() {
    // Until the next line runs, the new instance has no service set.
    SaveAccountForEmoney instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static SaveAccountForEmoney_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new SaveAccountForEmoney_Factory(qrShopApiServiceProvider);
  }

  public static SaveAccountForEmoney newInstance() {
    return new SaveAccountForEmoney();
  }
}
