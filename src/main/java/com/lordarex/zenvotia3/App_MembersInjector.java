/*
 * Fills the seven injected fields of an App from providers passed in at construction.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * helper in a fixed order. Each static helper can also be called on its own, and each carries an
 * annotation naming the exact field it writes. create only forwards the providers to the
 * constructor.
 */
package com.lordarex.zenvotia3;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.managers.app_upgrade.AppUpgradeManager;
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager;
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy;
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy;
import com.lordarex.zenvotia3.storage.user.UserStorage;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are stored instead of values, so each injectMembers call resolves its dependencies
   * at the moment it runs.
   */
  private final Provider<FirebaseCrashlyticsProxy> crashlyticsProvider;
  private final Provider<FirebaseAnalyticsProxy> analyticsProvider;
  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;
  private final Provider<AppUpgradeManager> appUpgradeManagerProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<SubscriptionManager> subscriptionManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public App_MembersInjector(Provider<FirebaseCrashlyticsProxy> crashlyticsProvider,
      Provider<FirebaseAnalyticsProxy> analyticsProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
    this.appUpgradeManagerProvider = appUpgradeManagerProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers and
   * not on this class.
   */
  public static MembersInjector<App> create(Provider<FirebaseCrashlyticsProxy> crashlyticsProvider,
      Provider<FirebaseAnalyticsProxy> analyticsProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider,
      Provider<AppUpgradeManager> appUpgradeManagerProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new App_MembersInjector(crashlyticsProvider, analyticsProvider, networkFlipperPluginProvider,
        appUpgradeManagerProvider, userStorageProvider, subscriptionManagerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Every provider is called on each injectMembers, and the fields are written one by one in
    // this order. Calling it twice on the same App overwrites all seven fields with whatever the
    // providers return the second time. No null check is made, so a null from a provider leaves
    // that field null.
    injectCrashlytics(instance, crashlyticsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNetworkFlipperPlugin(instance, networkFlipperPluginProvider.get());
    injectAppUpgradeManager(instance, appUpgradeManagerProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified name of the field this method writes, which
   * ties the helper to App.crashlytics.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.App.crashlytics")
  public static void injectCrashlytics(App instance, FirebaseCrashlyticsProxy crashlytics) {
    // This is a direct field write, so App.crashlytics must stay visible to this package; making
    // it private would stop this line from compiling, and the same holds for every helper below.
    instance.crashlytics = crashlytics;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.analytics")
  public static void injectAnalytics(App instance, FirebaseAnalyticsProxy analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.networkFlipperPlugin")
  public static void injectNetworkFlipperPlugin(App instance, NetworkFlipperPlugin networkFlipperPlugin) {
    instance.networkFlipperPlugin = networkFlipperPlugin;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.appUpgradeManager")
  public static void injectAppUpgradeManager(App instance, AppUpgradeManager appUpgradeManager) {
    instance.appUpgradeManager = appUpgradeManager;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.userStorage")
  public static void injectUserStorage(App instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.subscriptionManager")
  public static void injectSubscriptionManager(App instance, SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.App.analyticsManager")
  public static void injectAnalyticsManager(App instance, AnalyticsManager analyticsManager) {
    // This field is set last, after the other six fields have already been assigned.
    instance.analyticsManager = analyticsManager;
  }
}
