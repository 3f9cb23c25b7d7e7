package com.lordarex.zenvotia3.ui.settings.account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAccountFragment_MembersInjector implements MembersInjector<SettingsAccountFragment> {
  private final Provider<SettingsAccountPresenter> presenterProvider;

  public SettingsAccountFragment_MembersInjector(Provider<SettingsAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsAccountFragment> create(Provider<SettingsAccountPresenter> presenterProvider) {
    return new SettingsAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsAccountFragment instance, SettingsAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
