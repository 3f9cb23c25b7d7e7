/*
 * Dagger members injector that fills TimelineController's appContext and locale fields from two
 * providers. create builds it from those providers, and injectMembers takes one fresh value from
 * each on every call and writes it through the matching static inject method.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.content.Context;

import com.lordarex.zenvotia3.misc.annotations.LanguageContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class TimelineController_MembersInjector implements MembersInjector<TimelineController> {
  private final Provider<Context> appContextProvider;

  private final Provider<Locale> localeProvider;

  public TimelineController_MembersInjector(Provider<Context> appContextProvider,
      Provider<Locale> localeProvider) {
    this.appContextProvider = appContextProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<TimelineController> create(Provider<Context> appContextProvider,
      Provider<Locale> localeProvider) {
    return new TimelineController_MembersInjector(appContextProvider, localeProvider);
  }

  @Override
  public void injectMembers(TimelineController instance) {
    // Calls get() on each injection, so the providers' own bindings decide whether controllers
    // share one context and locale.
    injectAppContext(instance, appContextProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  @LanguageContext
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.timeline.epoxy.TimelineController.appContext")
  public static void injectAppContext(TimelineController instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.timeline.epoxy.TimelineController.locale")
  public static void injectLocale(TimelineController instance, Locale locale) {
    instance.locale = locale;
  }
}
