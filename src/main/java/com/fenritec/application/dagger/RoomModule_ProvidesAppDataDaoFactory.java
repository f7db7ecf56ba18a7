/*
 * Dagger factory that supplies AppDataDao by taking the AppRoomDatabase from its provider and
 * calling RoomModule.providesAppDataDao, which asks the database for its appDataDao. No DAO is
 * stored here, so repeated get() calls go back to the module each time.
 */
package com.fenritec.application.dagger;

import com.fenritec.database.AppRoomDatabase;
import com.fenritec.database.dao.AppDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesAppDataDaoFactory implements Factory<AppDataDao> {
  private final RoomModule module;

  private final Provider<AppRoomDatabase> databaseProvider;

  public RoomModule_ProvidesAppDataDaoFactory(RoomModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppDataDao get() {
    return providesAppDataDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesAppDataDaoFactory create(RoomModule module,
      Provider<AppRoomDatabase> databaseProvider) {
    return new RoomModule_ProvidesAppDataDaoFactory(module, databaseProvider);
  }

  public static AppDataDao providesAppDataDao(RoomModule instance, AppRoomDatabase roomDatabase) {
    // A null DAO triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAppDataDao(roomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
