/*
 * Writes the presenter and window-insets bus into an already built WelcomePageFragment.
 * injectMembers asks each of its two providers for a value and hands it to the matching static
 * setter, presenter first. The setters assign the fields directly and can be used alone to set one
 * field.
 */
package com.lordarex.zenvotia3.ui.welcome.pager;

import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WelcomePageFragment_MembersInjector implements MembersInjector<WelcomePageFragment> {
  private final Provider<WelcomePagePresenter> presenterProvider;

  private final Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider;

  public WelcomePageFragment_MembersInjector(Provider<WelcomePagePresenter> presenterProvider, Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider) {  
    this.presenterProvider = presenterProvider;
    this.windowInsetsChangedBusProvider = windowInsetsChangedBusProvider;
  }

  public static MembersInjector<WelcomePageFragment> create(Provider<WelcomePagePresenter> presenterProvider, Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider) {  
      return new WelcomePageFragment_MembersInjector(presenterProvider, windowInsetsChangedBusProvider);
  }

  /**
   * Whatever a provider returns, null included, is stored unchanged; nothing here checks the
   * values.
   */
  @Override
  public void injectMembers(WelcomePageFragment instance) {    
    injectPresenter(instance, presenterProvider.get());
    injectWindowInsetsChangedBus(instance, windowInsetsChangedBusProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.welcome.pager.WelcomePageFragment.presenter")
  public static void injectPresenter(WelcomePageFragment instance, WelcomePagePresenter presenter) {
    // Direct assignment means the target field must remain visible to this package; making it
    // private would stop this line compiling.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.welcome.pager.WelcomePageFragment.windowInsetsChangedBus")
  public static void injectWindowInsetsChangedBus(WelcomePageFragment instance, WindowInsetsChangedBus windowInsetsChangedBus) {
    instance.windowInsetsChangedBus = windowInsetsChangedBus;
  }
}
