/*
 * Dagger member injector that sets InitFragment's presenter field to the value its provider gives
 * each time injectMembers runs.
 */
package com.lordarex.zenvotia3.ui.init;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InitFragment_MembersInjector implements MembersInjector<InitFragment> {
  private final Provider<InitPresenter> presenterProvider;

  public InitFragment_MembersInjector(Provider<InitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitFragment> create(Provider<InitPresenter> presenterProvider) {
    return new InitFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InitFragment instance) {
    // The provider is asked at injection time, so whether the fragment gets a shared or a new
    // presenter depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.init.InitFragment.presenter")
  public static void injectPresenter(InitFragment instance, InitPresenter presenter) {
    instance.presenter = presenter;
  }
}
