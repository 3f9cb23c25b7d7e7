/*
 * Hands out a WorkManager that AppModule.INSTANCE builds from the Context an injected Provider
 * yields. create wraps the Provider, and the static method accepts a Context directly.
 */
package com.lordarex.zenvotia3;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWorkManager$app_5mjProductionReleaseFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesWorkManager$app_5mjProductionReleaseFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched on every get and passed straight through, and only the provider is
    // stored.
    return providesWorkManager$app_5mjProductionRelease(appContextProvider.get());
  }

  public static AppModule_ProvidesWorkManager$app_5mjProductionReleaseFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesWorkManager$app_5mjProductionReleaseFactory(appContextProvider);
  }

  public static WorkManager providesWorkManager$app_5mjProductionRelease(Context appContext) {
    // If the module method returns null, checkNotNullFromProvides throws rather than passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWorkManager$app_5mjProductionRelease(appContext));
  }
}
