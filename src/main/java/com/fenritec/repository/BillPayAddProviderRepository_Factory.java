/*
 * Builds BillPayAddProviderRepository objects for Dagger. get() constructs one with the empty
 * constructor, then sets its three injected fields through the static methods of
 * BillPayAddProviderRepository_MembersInjector, reading each provider once per call. create only
 * stores the three providers, and newInstance returns a bare object with no fields set.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPayAddProviderRepository_Factory implements Factory<BillPayAddProviderRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public BillPayAddProviderRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  @Override
  public BillPayAddProviderRepository get() {
    // Fields are set after construction, so until the three inject calls below finish, the API
    // service is null and sendAddDashBoard would fail.
    BillPayAddProviderRepository instance = newInstance();
    BillPayAddProviderRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    BillPayAddProviderRepository_MembersInjector.injectAppDataDao(instance, appDataDaoProvider.get());
    BillPayAddProviderRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
    return instance;
  }

  public static BillPayAddProviderRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new BillPayAddProviderRepository_Factory(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  /**
   * The returned object has all injected fields still null; they must be injected before use.
   */
  public static BillPayAddProviderRepository newInstance() {
    return new BillPayAddProviderRepository();
  }
}
