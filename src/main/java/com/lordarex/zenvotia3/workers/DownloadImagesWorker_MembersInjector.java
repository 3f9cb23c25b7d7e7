/*
 * Fills the attachmentsStorage field of a DownloadImagesWorker. Each time injectMembers runs, it
 * asks the Provider for a value and passes it to injectAttachmentsStorage.
 */
package com.lordarex.zenvotia3.workers;

import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DownloadImagesWorker_MembersInjector implements MembersInjector<DownloadImagesWorker> {
  private final Provider<AttachmentsStorage> attachmentsStorageProvider;

  public DownloadImagesWorker_MembersInjector(
      Provider<AttachmentsStorage> attachmentsStorageProvider) {
    this.attachmentsStorageProvider = attachmentsStorageProvider;
  }

  public static MembersInjector<DownloadImagesWorker> create(
      Provider<AttachmentsStorage> attachmentsStorageProvider) {
    return new DownloadImagesWorker_MembersInjector(attachmentsStorageProvider);
  }

  @Override
  public void injectMembers(DownloadImagesWorker instance) {
    // Whether repeated calls share one AttachmentsStorage depends on the Provider; nothing here
    // caches the value.
    injectAttachmentsStorage(instance, attachmentsStorageProvider.get());
  }

  /**
   * A plain field write with no null check; the field must not be private for this assignment to
   * compile.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.DownloadImagesWorker.attachmentsStorage")
  public static void injectAttachmentsStorage(DownloadImagesWorker instance,
      AttachmentsStorage attachmentsStorage) {
    instance.attachmentsStorage = attachmentsStorage;
  }
}
