/*
 * Injects the API service into a GetSocialScreenRepository that already exists. It passes the
 * provider's value to QRShopRepoInterface_MembersInjector, which performs the actual field
 * assignment.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSocialScreenRepository_MembersInjector implements MembersInjector<GetSocialScreenRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public GetSocialScreenRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  public static MembersInjector<GetSocialScreenRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new GetSocialScreenRepository_MembersInjector(qrShopApiServiceProvider);
  }

  @Override
  public void injectMembers(GetSocialScreenRepository instance) {
    // A fresh provider lookup happens on each call, and an earlier injected service is replaced.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
  }
}
