/*
 * Builds ParkingCacheRepository instances for Dagger. get() creates the object through its
 * no-argument constructor, then writes the three dependencies into its fields using the static
 * setters of ParkingCacheRepository_MembersInjector. It asks each provider for a value on every
 * call.
 */
package com.fenritec.screens.home.menu.parkingMaps.cache;

import com.fenritec.api.QRShopApiService;
import com.fenritec.database.appCache.AppData;
import com.fenritec.database.appCache.DatabaseTransactions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParkingCacheRepository_Factory implements Factory<ParkingCacheRepository> {
  private final Provider<QRShopApiService> qrShopApiServiceProvider;

  private final Provider<AppData> appDataDaoProvider;

  private final Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider;

  public ParkingCacheRepository_Factory(Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    this.qrShopApiServiceProvider = qrShopApiServiceProvider;
    this.appDataDaoProvider = appDataDaoProvider;
    this.databaseTransactionsRepositoryProvider = databaseTransactionsRepositoryProvider;
  }

  @Override
  public ParkingCacheRepository get() {
    // The object must exist before its fields can be set; until the three inject calls run, those
    // fields are null.
    ParkingCacheRepository instance = newInstance();
    ParkingCacheRepository_MembersInjector.injectQrShopApiService(instance, qrShopApiServiceProvider.get());
    ParkingCacheRepository_MembersInjector.injectAppDataDao(instance, appDataDaoProvider.get());
    ParkingCacheRepository_MembersInjector.injectDatabaseTransactionsRepository(instance, databaseTransactionsRepositoryProvider.get());
    return instance;
  }

  // Only wraps the providers; no repository is built until get() is called.
  public static ParkingCacheRepository_Factory create(
      Provider<QRShopApiService> qrShopApiServiceProvider,
      Provider<AppData> appDataDaoProvider,
      Provider<DatabaseTransactions> databaseTransactionsRepositoryProvider) {
    return new ParkingCacheRepository_Factory(qrShopApiServiceProvider, appDataDaoProvider, databaseTransactionsRepositoryProvider);
  }

  // Returns a bare instance with no dependencies set; callers must inject the fields themselves.
  public static ParkingCacheRepository newInstance() {
    return new ParkingCacheRepository();
  }
}
