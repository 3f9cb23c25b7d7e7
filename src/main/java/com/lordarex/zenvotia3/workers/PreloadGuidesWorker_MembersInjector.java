/*
 * Injects a GuidesStorage into a PreloadGuidesWorker. injectMembers pulls a value from the
 * Provider, and injectGuidesStorage stores it in the worker's field.
 */
package com.lordarex.zenvotia3.workers;

import com.lordarex.zenvotia3.storage.guides.GuidesStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PreloadGuidesWorker_MembersInjector implements MembersInjector<PreloadGuidesWorker> {
  private final Provider<GuidesStorage> guidesStorageProvider;

  public PreloadGuidesWorker_MembersInjector(Provider<GuidesStorage> guidesStorageProvider) {
    this.guidesStorageProvider = guidesStorageProvider;
  }

  public static MembersInjector<PreloadGuidesWorker> create(
      Provider<GuidesStorage> guidesStorageProvider) {
    return new PreloadGuidesWorker_MembersInjector(guidesStorageProvider);
  }

  @Override
  public void injectMembers(PreloadGuidesWorker instance) {
    // A fresh get on every injection. A Provider that returns null leaves the field null, since
    // nothing checks the value.
    injectGuidesStorage(instance, guidesStorageProvider.get());
  }

  /**
   * Writes the field directly, which requires guidesStorage to be non-private.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.PreloadGuidesWorker.guidesStorage")
  public static void injectGuidesStorage(PreloadGuidesWorker instance,
      GuidesStorage guidesStorage) {
    instance.guidesStorage = guidesStorage;
  }
}
