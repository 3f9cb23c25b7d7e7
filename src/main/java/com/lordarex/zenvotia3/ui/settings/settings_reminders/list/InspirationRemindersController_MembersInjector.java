/*
 * Fills the context and locale fields of an InspirationRemindersController after it has been
 * built, using Dagger's MembersInjector contract. injectMembers asks each provider for one value
 * per call and hands it to the matching static setter, which writes straight into the controller's
 * field. Those direct writes need both fields to be visible from this package. The static setters
 * can also be called on their own, and the context setter carries the LanguageContext annotation.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list;

import com.lordarex.zenvotia3.misc.annotations.LanguageContext;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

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
    // Context is set before locale, and each injection asks both providers again, so whether the
    // same objects come back depends on their bindings.
    injectContext(instance, contextProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  @LanguageContext
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.settings_reminders.list.InspirationRemindersController.context")
  public static void injectContext(InspirationRemindersController instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.settings_reminders.list.InspirationRemindersController.locale")
  public static void injectLocale(InspirationRemindersController instance, Locale locale) {
    instance.locale = locale;
  }
}
