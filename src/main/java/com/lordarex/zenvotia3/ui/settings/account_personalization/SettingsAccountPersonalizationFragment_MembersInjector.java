/*
 * Fills the presenter field of the account personalization fragment through Dagger's
 * MembersInjector contract. The instance keeps a Provider, and injectMembers takes one presenter
 * from it on each call. The static injectPresenter assigns the field directly, so other callers
 * can inject without a Provider.
 */
package com.lordarex.zenvotia3.ui.settings.account_personalization;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsAccountPersonalizationFragment_MembersInjector implements MembersInjector<SettingsAccountPersonalizationFragment> {
  /**
   * Queried once per injectMembers call. Whether repeated calls share one presenter depends on how
   * this Provider is bound.
   */
  private final Provider<SettingsAccountPersonalizationPresenter> presenterProvider;

  public SettingsAccountPersonalizationFragment_MembersInjector(
      Provider<SettingsAccountPersonalizationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsAccountPersonalizationFragment> create(
      Provider<SettingsAccountPersonalizationPresenter> presenterProvider) {
    return new SettingsAccountPersonalizationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsAccountPersonalizationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.account_personalization.SettingsAccountPersonalizationFragment.presenter")
  public static void injectPresenter(SettingsAccountPersonalizationFragment instance,
      SettingsAccountPersonalizationPresenter presenter) {
    // The assignment has no null check, so a null presenter reaches the fragment unchanged.
    instance.presenter = presenter;
  }
}
