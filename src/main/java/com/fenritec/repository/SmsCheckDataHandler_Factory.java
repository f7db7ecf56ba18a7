/*
 * Builds SmsCheckDataHandler instances: get() creates one with the no-argument constructor, then
 * sets its QRShopApiServiceSc field through the members injector's static helper. Each get()
 * returns a new handler and asks the provider for the service again.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiServiceSc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsCheckDataHandler_Factory implements Factory<SmsCheckDataHandler> {
  private final Provider<QRShopApiServiceSc> qrShopApiServiceProvider;

  public SmsCheckDataHandler_Factory(Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
  }

  @Override
  public SmsCheckDataHandler get() {
    // The handler's service field is still null at this point and is filled on the next line.
    SmsCheckDataHandler instance = newInstance();
    SmsCheckDataHandler_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    return instance;
  }

  public static SmsCheckDataHandler_Factory create(
      Provider<QRShopApiServiceSc> qrShopApiServiceProvider) {
    return new SmsCheckDataHandler_Factory(qrShopApiServiceProvider);
  }

  public static SmsCheckDataHandler newInstance() {
    return new SmsCheckDataHandler();
  }
}
