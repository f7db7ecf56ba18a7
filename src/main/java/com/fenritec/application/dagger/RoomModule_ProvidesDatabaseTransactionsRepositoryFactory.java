package com.fenritec.application.dagger;

import com.fenritec.database.appCache.DatabaseTransactions;
import com.fenritec.database.dao.DatabaseTransactionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DatabaseTransactions, built by the module around the DatabaseTransactionsDao from the
 * provider.
 */
public final class RoomModule_ProvidesDatabaseTransactionsRepositoryFactory implements Factory<DatabaseTransactions> {
  private final RoomModule module;

  /**
   * Despite its name, this provider yields a DatabaseTransactionsDao, not an AppDataDao.
   */
  private final Provider<DatabaseTransactionsDao> appDataDaoProvider;

  public RoomModule_ProvidesDatabaseTransactionsRepositoryFactory(RoomModule module,
      Provider<DatabaseTransactionsDao> appDataDaoProvider) {
    this.module = module;
    this.appDataDaoProvider = appDataDaoProvider;
  }

  @Override
  public DatabaseTransactions get() {
    return providesDatabaseTransactionsRepository(module, appDataDaoProvider.get());
  }

  public static RoomModule_ProvidesDatabaseTransactionsRepositoryFactory create(
      RoomModule module, Provider<DatabaseTransactionsDao> appDataDaoProvider) {
    return new RoomModule_ProvidesDatabaseTransactionsRepositoryFactory(module, appDataDaoProvider);
  }

  /**
   * Here appDataDao is also a DatabaseTransactionsDao. A null result from the module throws
   * NullPointerException with the given message.
   */
  public static DatabaseTransactions providesDatabaseTransactionsRepository(RoomModule instance,
      DatabaseTransactionsDao appDataDao) {
    return Preconditions.checkNotNull(instance.providesDatabaseTransactionsRepository(appDataDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
