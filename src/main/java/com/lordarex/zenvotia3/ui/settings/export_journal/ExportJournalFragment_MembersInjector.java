/*
 * Sets the presenter and locale fields of an ExportJournalFragment from two Dagger providers, so a
 * fragment that the framework constructs itself can still receive its dependencies after creation.
 */
package com.lordarex.zenvotia3.ui.settings.export_journal;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class ExportJournalFragment_MembersInjector implements MembersInjector<ExportJournalFragment> {
  private final Provider<ExportJournalPresenter> presenterProvider;

  private final Provider<Locale> localeProvider;

  public ExportJournalFragment_MembersInjector(Provider<ExportJournalPresenter> presenterProvider,
      Provider<Locale> localeProvider) {
    this.presenterProvider = presenterProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<ExportJournalFragment> create(
      Provider<ExportJournalPresenter> presenterProvider, Provider<Locale> localeProvider) {
    return new ExportJournalFragment_MembersInjector(presenterProvider, localeProvider);
  }

  @Override
  public void injectMembers(ExportJournalFragment instance) {
    // Each call pulls a value from both providers; whether that is a new object or a shared one
    // depends on how each provider was bound.
    injectPresenter(instance, presenterProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  /**
   * Assigns the field directly, so ExportJournalFragment.presenter must not be private; the static
   * form lets the same assignment be done without holding an injector instance.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.export_journal.ExportJournalFragment.presenter")
  public static void injectPresenter(ExportJournalFragment instance,
      ExportJournalPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.export_journal.ExportJournalFragment.locale")
  public static void injectLocale(ExportJournalFragment instance, Locale locale) {
    instance.locale = locale;
  }
}
