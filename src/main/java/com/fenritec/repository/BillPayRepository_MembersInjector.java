/*
 * Sets the three injected fields of an existing BillPayRepository. injectMembers reads each
 * provider once and assigns the values in order: API service, app data cache, transaction store.
 * The static inject methods assign the package-visible fields directly, which requires this same
 * package. BillPayRepository_Factory calls the same methods, so both construction paths fill the
 * fields identically.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BillPayRepository_MembersInjector implements MembersInjector<BillPayRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public BillPayRepository_MembersInjector(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  public static MembersInjector<BillPayRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new BillPayRepository_MembersInjector(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  /**
   * Providers are queried on every call, so injecting the same object twice may swap in different
   * instances, depending on provider scope.
   */
  @Override
  public void injectMembers(BillPayRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    injectAppDataDao(instance, appDataDaoProvider.get());
    injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
  }

  /**
   * The annotation names the field this method writes. The assignment overwrites any earlier value
   * without a check.
   */
  @InjectedFieldSignature("com.fenritec.repository.BillPayRepository.qrShopApiService")
  public static void injectQrShopApiService(BillPayRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }

  /**
   * A null from the provider is stored as is; nothing here rejects it.
   */
  @InjectedFieldSignature("com.fenritec.repository.BillPayRepository.appDataDao")
  public static void injectAppDataDao(BillPayRepository instance, AppData appDataDao) {
    instance.appDataDao = appDataDao;
  }

  @InjectedFieldSignature("com.fenritec.repository.BillPayRepository.databaseTransactionsRepository")
  public static void injectDatabaseTransactionsRepository(BillPayRepository instance,
      DatabaseTransactions databaseTransactionsRepository) {
    instance.databaseTransactionsRepository = databaseTransactionsRepository;
  }
}
