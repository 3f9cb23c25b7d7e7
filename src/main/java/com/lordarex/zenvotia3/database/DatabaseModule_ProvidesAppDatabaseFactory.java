/*
 * Supplies AppDatabase to Dagger by calling the module's providesAppDatabase with the Application
 * taken from its provider. Nothing is cached here, so each get call runs the module method again.
 */
package com.lordarex.zenvotia3.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesAppDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is resolved at each get call, not when the factory is built.
    return providesAppDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvidesAppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(module, applicationProvider);
  }

  // Static path also used for direct calls; checkNotNullFromProvides throws a NullPointerException
  // if the module method returns null.
  public static AppDatabase providesAppDatabase(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(application));
  }
}
