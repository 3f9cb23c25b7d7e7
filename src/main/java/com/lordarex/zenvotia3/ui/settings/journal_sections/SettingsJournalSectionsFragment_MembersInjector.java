/*
 * Sets the presenter field of a SettingsJournalSectionsFragment from a Dagger provider, letting a
 * fragment the framework instantiates receive its presenter after creation; injectMembers resolves
 * the provider once per call and hands the result to the static injectPresenter.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsJournalSectionsFragment_MembersInjector implements MembersInjector<SettingsJournalSectionsFragment> {
  private final Provider<SettingsJournalSectionsPresenter> presenterProvider;

  public SettingsJournalSectionsFragment_MembersInjector(
      Provider<SettingsJournalSectionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsJournalSectionsFragment> create(
      Provider<SettingsJournalSectionsPresenter> presenterProvider) {
    return new SettingsJournalSectionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsJournalSectionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.journal_sections.SettingsJournalSectionsFragment.presenter")
  public static void injectPresenter(SettingsJournalSectionsFragment instance,
      SettingsJournalSectionsPresenter presenter) {
    // Direct field write, so the fragment's presenter field must be at least package-visible;
    // calling this again replaces any earlier presenter.
    instance.presenter = presenter;
  }
}
