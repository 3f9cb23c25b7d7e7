/*
 * Fills the injectable fields of a WelcomeActivity that already exists: injectMembers takes one
 * value from each of three providers and writes it into the activity. The analytics field is set
 * through BaseActivity_MembersInjector's static setter before the two fields declared on
 * WelcomeActivity, so superclass members are filled first. The static inject methods can also be
 * called alone to set a single field.
 */
package com.lordarex.zenvotia3.ui.welcome;

import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus;
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  private final Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider;

  public WelcomeActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<WelcomePresenter> presenterProvider, Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider) {  
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.windowInsetsChangedBusProvider = windowInsetsChangedBusProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<WelcomePresenter> presenterProvider, Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider) {  
      return new WelcomeActivity_MembersInjector(analyticsManagerProvider, presenterProvider, windowInsetsChangedBusProvider);
  }

  /**
   * Each provider is asked once per call, so injecting twice resolves every dependency again;
   * whether that yields the same objects depends on the providers passed to create.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWindowInsetsChangedBus(instance, windowInsetsChangedBusProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.welcome.WelcomeActivity.presenter")
  public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presenter) {
    // Writes the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.welcome.WelcomeActivity.windowInsetsChangedBus")
  public static void injectWindowInsetsChangedBus(WelcomeActivity instance, WindowInsetsChangedBus windowInsetsChangedBus) {
    instance.windowInsetsChangedBus = windowInsetsChangedBus;
  }
}
