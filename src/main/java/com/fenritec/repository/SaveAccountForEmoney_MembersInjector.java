/*
 * Injects QRShopApiService into an existing SaveAccountForEmoney; injectMembers reads the provider
 * on each call and hands the service to QRShopRepoInterface_MembersInjector's static helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveAccountForEmoney_MembersInjector implements MembersInjector<SaveAccountForEmoney> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public SaveAccountForEmoney_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<SaveAccountForEmoney> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new SaveAccountForEmoney_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(SaveAccountForEmoney instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
