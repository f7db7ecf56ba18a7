/*
 * Fills the API service of a CheckAccountForEmoney that already exists. injectMembers reads the
 * provider on each call and delegates the assignment to QRShopRepoInterface_MembersInjector. It
 * never creates the object.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAccountForEmoney_MembersInjector implements MembersInjector<CheckAccountForEmoney> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public CheckAccountForEmoney_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<CheckAccountForEmoney> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new CheckAccountForEmoney_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(CheckAccountForEmoney instance) {
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
