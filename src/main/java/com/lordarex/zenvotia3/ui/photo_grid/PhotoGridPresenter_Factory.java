/*
 * Creates PhotoGridPresenter objects from an AttachmentsStorage provider and a SubscriptionManager
 * provider. get() resolves both providers and forwards the results to newInstance, which calls the
 * presenter constructor. No presenter is kept, so each get() builds a fresh one.
 */
package com.lordarex.zenvotia3.ui.photo_grid;

import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.storage.attachments.AttachmentsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoGridPresenter_Factory implements Factory<PhotoGridPresenter> {
  private final Provider<AttachmentsStorage> attachmentsStorageProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public PhotoGridPresenter_Factory(Provider<AttachmentsStorage> attachmentsStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.attachmentsStorageProvider = attachmentsStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public PhotoGridPresenter get() {
    // A presenter receives whatever instances the providers return at the moment get() is called.
    return newInstance(attachmentsStorageProvider.get(), subscriptionManagerProvider.get());
  }

  /**
   * Only wraps the providers. None of them is asked for a value until get() runs.
   */
  public static PhotoGridPresenter_Factory create(
      Provider<AttachmentsStorage> attachmentsStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new PhotoGridPresenter_Factory(attachmentsStorageProvider, subscriptionManagerProvider);
  }

  public static PhotoGridPresenter newInstance(AttachmentsStorage attachmentsStorage,
      SubscriptionManager subscriptionManager) {
    return new PhotoGridPresenter(attachmentsStorage, subscriptionManager);
  }
}
