/*
 * Dagger factory for ProcessProductRepo. get builds it with the no-arg constructor, then sets a
 * service taken from the provider through QRShopRepoInterface_MembersInjector. newInstance returns
 * an uninjected object, and create wraps the provider in a new factory.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessProductRepo_Factory implements Factory<ProcessProductRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public ProcessProductRepo_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public ProcessProductRepo get() {
    ProcessProductRepo instance = newInstance();
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static ProcessProductRepo_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new ProcessProductRepo_Factory(qrShopApiServiceProvider);
  }

  public static ProcessProductRepo newInstance() {
    return new ProcessProductRepo();
  }
}
