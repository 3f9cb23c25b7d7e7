/*
 * Sets the presenter field on a SettingsSubscriptionFragment. create or the constructor stores a
 * Provider; each injectMembers call asks it for a presenter and hands it to injectPresenter, which
 * writes the field directly.
 */
package com.lordarex.zenvotia3.ui.settings.subscription;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsSubscriptionFragment_MembersInjector implements MembersInjector<SettingsSubscriptionFragment> {
  private final Provider<SettingsSubscriptionPresenter> presenterProvider;

  public SettingsSubscriptionFragment_MembersInjector(
      Provider<SettingsSubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSubscriptionFragment> create(
      Provider<SettingsSubscriptionPresenter> presenterProvider) {
    return new SettingsSubscriptionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSubscriptionFragment instance) {
    // get() is called again on every injection, so whether two fragments share one presenter
    // depends on how the provider is bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.subscription.SettingsSubscriptionFragment.presenter")
  public static void injectPresenter(SettingsSubscriptionFragment instance,
      SettingsSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
