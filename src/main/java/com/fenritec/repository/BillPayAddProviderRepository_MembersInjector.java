/*
 * Sets the three injected fields of an existing BillPayAddProviderRepository. injectMembers reads
 * each provider once and assigns the values in a fixed order: API service, app data cache,
 * transaction store. The static inject methods write the package-visible fields directly, so this
 * class must stay in the same package. The factory reuses these methods, so both paths fill the
 * fields the same way.
 */
package com.fenritec.repository;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BillPayAddProviderRepository_MembersInjector implements MembersInjector<BillPayAddProviderRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public BillPayAddProviderRepository_MembersInjector(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  public static MembersInjector<BillPayAddProviderRepository> create(
      Provider<QRShopApiService> qrShopApiServiceProvider, Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new BillPayAddProviderRepository_MembersInjector(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  /**
   * Each call asks the providers again, so injecting twice may store different instances,
   * depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(BillPayAddProviderRepository instance) {
    injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    injectAppDataDao(instance, appDataDaoProvider.get());
    injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
  }

  /**
   * The annotation records which field the method writes. The assignment replaces any value
   * already there, so after repeated injection the last value stays.
   */
  @InjectedFieldSignature("com.fenritec.repository.BillPayAddProviderRepository.qrShopApiService")
  public static void injectQrShopApiService(BillPayAddProviderRepository instance,
      QRShopApiService qrShopApiService) {
    instance.qrShopApiService = qrShopApiService;
  }

  /**
   * No null check is made; whatever value the provider returns is stored as is.
   */
  @InjectedFieldSignature("com.fenritec.repository.BillPayAddProviderRepository.appDataDao")
  public static void injectAppDataDao(BillPayAddProviderRepository instance, AppData appDataDao) {
    instance.appDataDao = appDataDao;
  }

  @InjectedFieldSignature("com.fenritec.repository.BillPayAddProviderRepository.databaseTransactionsRepository")
  public static void injectDatabaseTransactionsRepository(BillPayAddProviderRepository instance,
      DatabaseTransactions databaseTransactionsRepository) {
    instance.databaseTransactionsRepository = databaseTransactionsRepository;
  }
}
