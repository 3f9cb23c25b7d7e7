/*
 * Fills the presenter field of a SettingsRemindersFragment from a Dagger provider after the
 * fragment has been created, pulling one value per injectMembers call.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsRemindersFragment_MembersInjector implements MembersInjector<SettingsRemindersFragment> {
  private final Provider<SettingsRemindersPresenter> presenterProvider;

  public SettingsRemindersFragment_MembersInjector(
      Provider<SettingsRemindersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsRemindersFragment> create(
      Provider<SettingsRemindersPresenter> presenterProvider) {
    return new SettingsRemindersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsRemindersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.settings_reminders.SettingsRemindersFragment.presenter")
  public static void injectPresenter(SettingsRemindersFragment instance,
      SettingsRemindersPresenter presenter) {
    // Plain field assignment with no null check, so a null presenter from the caller is stored as
    // is, and the field must not be private.
    instance.presenter = presenter;
  }
}
