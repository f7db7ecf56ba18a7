/*
 * Dagger factory that hands out the AppRoomDatabase held by RoomModule and has no dependencies of
 * its own. The module returns its constructor-built field, so every get() yields that same
 * database object.
 */
package com.fenritec.application.dagger;

import com.fenritec.database.AppRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidesAppRoomDatabaseFactory implements Factory<AppRoomDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesAppRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public AppRoomDatabase get() {
    return providesAppRoomDatabase(module);
  }

  public static RoomModule_ProvidesAppRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesAppRoomDatabaseFactory(module);
  }

  public static AppRoomDatabase providesAppRoomDatabase(RoomModule instance) {
    // Throws NullPointerException with this message if the module's database is null.
    return Preconditions.checkNotNull(instance.providesAppRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
