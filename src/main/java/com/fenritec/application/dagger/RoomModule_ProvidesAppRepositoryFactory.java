/*
 * Dagger factory for the AppData repository: it pulls AppDataDao from its provider and passes it
 * to RoomModule.providesAppRepository, which wraps it in a new AppDataSource. No caching happens
 * here, so each get() creates another AppDataSource, and a shared instance relies on the
 * component's @Singleton scoping.
 */
package com.fenritec.application.dagger;

import com.fenritec.database.appCache.AppData;
import com.fenritec.database.dao.AppDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesAppRepositoryFactory implements Factory<AppData> {
  private final RoomModule module;

  private final Provider<AppDataDao> appDataDaoProvider;

  public RoomModule_ProvidesAppRepositoryFactory(RoomModule module,
      Provider<AppDataDao> appDataDaoProvider) {
    this.module = module;
    this.appDataDaoProvider = appDataDaoProvider;
  }

  @Override
  public AppData get() {
    return providesAppRepository(module, appDataDaoProvider.get());
  }

  public static RoomModule_ProvidesAppRepositoryFactory create(RoomModule module,
      Provider<AppDataDao> appDataDaoProvider) {
    return new RoomModule_ProvidesAppRepositoryFactory(module, appDataDaoProvider);
  }

  public static AppData providesAppRepository(RoomModule instance, AppDataDao appDataDao) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.providesAppRepository(appDataDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
