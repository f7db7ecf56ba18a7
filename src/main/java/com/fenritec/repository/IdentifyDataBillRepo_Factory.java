/*
 * Dagger factory that builds an IdentifyDataBillRepo: get creates the instance through the
 * no-argument constructor, then fills its service field through the members injector's static
 * helper.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentifyDataBillRepo_Factory implements Factory<IdentifyDataBillRepo> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  public IdentifyDataBillRepo_Factory(Provider<QRShopApiService> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public IdentifyDataBillRepo get() {
    IdentifyDataBillRepo instance = newInstance();
    // The service is injected after construction, so an instance obtained only from newInstance
    // has a null qrShopApiService until this step runs.
    IdentifyDataBillRepo_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static IdentifyDataBillRepo_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider) {
    return new IdentifyDataBillRepo_Factory(qrShopApiServiceProvider);
  }

  public static IdentifyDataBillRepo newInstance() {
    return new IdentifyDataBillRepo();
  }
}
