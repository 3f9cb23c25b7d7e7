package com.lordarex.zenvotia3.ui.settings.settings_reminders.list;

import android.content.Context;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class InspirationRemindersController_MembersInjector implements MembersInjector<InspirationRemindersController> {
  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  public InspirationRemindersController_MembersInjector(Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<InspirationRemindersController> create(Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    return new InspirationRemindersController_MembersInjector(contextProvider, localeProvider);
  }

  @Override
  public void injectMembers(InspirationRemindersController instance) {
    injectContext(instance, contextProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  public static void injectContext(InspirationRemindersController instance, Context context) {
    instance.context = context;
  }

  public static void injectLocale(InspirationRemindersController instance, Locale locale) {
    instance.locale = locale;
  }
}
