/*
 * Creates SettingsJournalSectionsPresenter instances for Dagger from providers of the records
 * manager, user profile manager, user storage and subscription manager. create and the constructor
 * only store the four providers; get() resolves each one and passes the values to newInstance,
 * which invokes the presenter constructor in that same parameter order.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections;

import com.lordarex.zenvotia3.managers.records.RecordsManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.managers.user.UserProfileManager;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsJournalSectionsPresenter_Factory implements Factory<SettingsJournalSectionsPresenter> {
  private final Provider<RecordsManager> recordsManagerProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public SettingsJournalSectionsPresenter_Factory(Provider<RecordsManager> recordsManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.recordsManagerProvider = recordsManagerProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public SettingsJournalSectionsPresenter get() {
    // A new presenter is built on every call, while the four dependencies may be new or shared
    // according to how each provider was bound.
    return newInstance(recordsManagerProvider.get(), userProfileManagerProvider.get(), userStorageProvider.get(), subscriptionManagerProvider.get());
  }

  public static SettingsJournalSectionsPresenter_Factory create(
      Provider<RecordsManager> recordsManagerProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new SettingsJournalSectionsPresenter_Factory(recordsManagerProvider, userProfileManagerProvider, userStorageProvider, subscriptionManagerProvider);
  }

  /**
   * Builds the presenter directly from resolved objects, bypassing the providers; no null checks
   * are made here, so arguments reach the constructor exactly as given.
   */
  public static SettingsJournalSectionsPresenter newInstance(RecordsManager recordsManager,
      UserProfileManager userProfileManager, UserStorage userStorage,
      SubscriptionManager subscriptionManager) {
    return new SettingsJournalSectionsPresenter(recordsManager, userProfileManager, userStorage, subscriptionManager);
  }
}
