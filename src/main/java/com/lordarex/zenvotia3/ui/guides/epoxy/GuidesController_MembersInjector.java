/*
 * Dagger members injector that fills GuidesController's locale and context fields from two
 * providers. injectMembers takes one value from each provider per call, locale first and then
 * context, and writes it through the static inject methods, which set the fields directly and can
 * also be called without an injector instance.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

import android.content.Context;

import com.lordarex.zenvotia3.misc.annotations.BaseContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class GuidesController_MembersInjector implements MembersInjector<GuidesController> {
  private final Provider<Locale> localeProvider;

  private final Provider<Context> contextProvider;

  public GuidesController_MembersInjector(Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    this.localeProvider = localeProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GuidesController> create(Provider<Locale> localeProvider,
      Provider<Context> contextProvider) {
    return new GuidesController_MembersInjector(localeProvider, contextProvider);
  }

  @Override
  public void injectMembers(GuidesController instance) {
    // Each call asks the providers again, so whether the controller receives a shared or a new
    // value depends on how those providers are scoped.
    injectLocale(instance, localeProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guides.epoxy.GuidesController.locale")
  public static void injectLocale(GuidesController instance, Locale locale) {
    instance.locale = locale;
  }

  @BaseContext
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guides.epoxy.GuidesController.context")
  public static void injectContext(GuidesController instance, Context context) {
    instance.context = context;
  }
}
