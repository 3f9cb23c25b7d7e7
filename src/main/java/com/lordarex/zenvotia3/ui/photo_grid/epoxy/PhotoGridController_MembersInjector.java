/*
 * Sets the locale field of a PhotoGridController from a Provider<Locale>, calling get() once per
 * injectMembers call.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

public final class PhotoGridController_MembersInjector implements MembersInjector<PhotoGridController> {
  private final Provider<Locale> localeProvider;

  public PhotoGridController_MembersInjector(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<PhotoGridController> create(Provider<Locale> localeProvider) {
    return new PhotoGridController_MembersInjector(localeProvider);
  }

  @Override
  public void injectMembers(PhotoGridController instance) {
    // The Locale is copied into the field at injection time. A controller already injected keeps
    // that value even if the provider later returns another one.
    injectLocale(instance, localeProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.photo_grid.epoxy.PhotoGridController.locale")
  public static void injectLocale(PhotoGridController instance, Locale locale) {
    // The field must not be private for this assignment to compile.
    instance.locale = locale;
  }
}
