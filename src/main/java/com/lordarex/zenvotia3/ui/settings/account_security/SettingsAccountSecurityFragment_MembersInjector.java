/*
 * Injects three fields into the account security fragment: its presenter, a FirebaseAuth handle
 * and a Locale. The instance keeps one Provider per field. injectMembers resolves them in the
 * order presenter, FirebaseAuth, Locale, and hands each value to a static setter that assigns the
 * fragment's field directly. The setters are public, so a single field can also be set without
 * going through injectMembers or holding the other Providers.
 */
package com.lordarex.zenvotia3.ui.settings.account_security;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class SettingsAccountSecurityFragment_MembersInjector implements MembersInjector<SettingsAccountSecurityFragment> {
  private final Provider<SettingsAccountSecurityPresenter> presenterProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<Locale> localeProvider;

  public SettingsAccountSecurityFragment_MembersInjector(
      Provider<SettingsAccountSecurityPresenter> presenterProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<Locale> localeProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<SettingsAccountSecurityFragment> create(
      Provider<SettingsAccountSecurityPresenter> presenterProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<Locale> localeProvider) {
    // Only stores the Providers. Nothing is resolved until injectMembers runs.
    return new SettingsAccountSecurityFragment_MembersInjector(presenterProvider, firebaseAuthProvider, localeProvider);
  }

  @Override
  public void injectMembers(SettingsAccountSecurityFragment instance) {
    // Fields are filled in this fixed order. If a later Provider throws, the fields set before it
    // keep their new values and the rest stay unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAuth(instance, firebaseAuthProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.account_security.SettingsAccountSecurityFragment.presenter")
  public static void injectPresenter(SettingsAccountSecurityFragment instance,
      SettingsAccountSecurityPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.account_security.SettingsAccountSecurityFragment.firebaseAuth")
  public static void injectFirebaseAuth(SettingsAccountSecurityFragment instance,
      FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.settings.account_security.SettingsAccountSecurityFragment.locale")
  public static void injectLocale(SettingsAccountSecurityFragment instance, Locale locale) {
    // Like the other setters, this assigns the value as given with no null check.
    instance.locale = locale;
  }
}
