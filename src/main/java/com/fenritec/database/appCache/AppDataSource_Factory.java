/*
 * Builds AppDataSource instances for dependency injection. get() pulls an AppDataDao from the held
 * Provider and passes it to newInstance, so each call yields a new AppDataSource. create() is the
 * static way to obtain the factory.
 */
package com.fenritec.database.appCache;

import com.fenritec.database.dao.AppDataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataSource_Factory implements Factory<AppDataSource> {
  private final Provider<AppDataDao> appDataDaoProvider;

  public AppDataSource_Factory(Provider<AppDataDao> appDataDaoProvider) {
    this.appDataDaoProvider = appDataDaoProvider;
  }

  @Override
  public AppDataSource get() {
    return newInstance(appDataDaoProvider.get());
  }

  public static AppDataSource_Factory create(Provider<AppDataDao> appDataDaoProvider) {
    return new AppDataSource_Factory(appDataDaoProvider);
  }

  public static AppDataSource newInstance(AppDataDao appDataDao) {
    return new AppDataSource(appDataDao);
  }
}
