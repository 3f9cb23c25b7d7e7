package com.lordarex.zenvotia3.ui.settings.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsTimelineFragment_MembersInjector implements MembersInjector<SettingsTimelineFragment> {
  private final Provider<SettingsTimelinePresenter> presenterProvider;

  public SettingsTimelineFragment_MembersInjector(Provider<SettingsTimelinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsTimelineFragment> create(Provider<SettingsTimelinePresenter> presenterProvider) {
    return new SettingsTimelineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsTimelineFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsTimelineFragment instance, SettingsTimelinePresenter presenter) {
    instance.presenter = presenter;
  }
}
