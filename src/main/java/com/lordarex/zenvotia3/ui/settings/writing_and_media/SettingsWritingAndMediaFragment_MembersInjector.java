package com.lordarex.zenvotia3.ui.settings.writing_and_media;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsWritingAndMediaFragment_MembersInjector implements MembersInjector<SettingsWritingAndMediaFragment> {
  private final Provider<SettingsWritingAndMediaPresenter> presenterProvider;

  public SettingsWritingAndMediaFragment_MembersInjector(Provider<SettingsWritingAndMediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsWritingAndMediaFragment> create(Provider<SettingsWritingAndMediaPresenter> presenterProvider) {
    return new SettingsWritingAndMediaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsWritingAndMediaFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsWritingAndMediaFragment instance, SettingsWritingAndMediaPresenter presenter) {
    instance.presenter = presenter;
  }
}
