package com.lordarex.zenvotia3.ui.settings.account_email_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccountEmailSettingsFragment_MembersInjector implements MembersInjector<SettingsAccountEmailSettingsFragment> {
  private final Provider<SettingsAccountEmailSettingsPresenter> presenterProvider;

  public SettingsAccountEmailSettingsFragment_MembersInjector(Provider<SettingsAccountEmailSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsAccountEmailSettingsFragment> create(Provider<SettingsAccountEmailSettingsPresenter> presenterProvider) {
    return new SettingsAccountEmailSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsAccountEmailSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsAccountEmailSettingsFragment instance, SettingsAccountEmailSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
