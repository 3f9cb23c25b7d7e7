/*
 * Fills the application context and widget manager fields of an AppWidgetBaseProvider created
 * elsewhere. injectMembers reads each of its two providers once, context first, and passes the
 * values to static setters that assign the fields directly.
 */
package com.lordarex.zenvotia3.ui.widget;

import android.content.Context;

import com.lordarex.zenvotia3.misc.annotations.BaseContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppWidgetBaseProvider_MembersInjector implements MembersInjector<AppWidgetBaseProvider> {
  private final Provider<Context> appContextProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  public AppWidgetBaseProvider_MembersInjector(Provider<Context> appContextProvider, Provider<WidgetManager> widgetManagerProvider) {  
    this.appContextProvider = appContextProvider;
    this.widgetManagerProvider = widgetManagerProvider;
  }

  public static MembersInjector<AppWidgetBaseProvider> create(Provider<Context> appContextProvider, Provider<WidgetManager> widgetManagerProvider) {  
      return new AppWidgetBaseProvider_MembersInjector(appContextProvider, widgetManagerProvider);
  }

  @Override
  public void injectMembers(AppWidgetBaseProvider instance) {    
    injectAppContext(instance, appContextProvider.get());
    injectWidgetManager(instance, widgetManagerProvider.get());
  }

  /**
   * The qualifier annotation sits on this setter; which Context actually reaches it through
   * injectMembers is fixed by the provider handed to create, not by this method.
   */
  @BaseContext
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.widget.AppWidgetBaseProvider.appContext")
  public static void injectAppContext(AppWidgetBaseProvider instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.widget.AppWidgetBaseProvider.widgetManager")
  public static void injectWidgetManager(AppWidgetBaseProvider instance, WidgetManager widgetManager) {
    // Nothing is checked, so a null from the provider is stored as given.
    instance.widgetManager = widgetManager;
  }
}
