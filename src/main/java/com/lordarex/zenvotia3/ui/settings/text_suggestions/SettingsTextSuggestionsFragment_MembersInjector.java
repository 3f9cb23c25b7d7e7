/*
 * Sets the presenter field on a SettingsTextSuggestionsFragment. The stored Provider is asked for
 * a presenter on each injectMembers call, and injectPresenter assigns that presenter straight into
 * the fragment's field.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsTextSuggestionsFragment_MembersInjector implements MembersInjector<SettingsTextSuggestionsFragment> {
  private final Provider<SettingsTextSuggestionsPresenter> presenterProvider;

  public SettingsTextSuggestionsFragment_MembersInjector(
      Provider<SettingsTextSuggestionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsTextSuggestionsFragment> create(
      Provider<SettingsTextSuggestionsPresenter> presenterProvider) {
    return new SettingsTextSuggestionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsTextSuggestionsFragment instance) {
    // A fresh get() call happens on every injection, so repeated injections receive whatever
    // instance the provider's binding yields each time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.text_suggestions.SettingsTextSuggestionsFragment.presenter")
  public static void injectPresenter(SettingsTextSuggestionsFragment instance,
      SettingsTextSuggestionsPresenter presenter) {
    // Direct field assignment, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }
}
