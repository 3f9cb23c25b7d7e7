/*
 * Gives an UpdateWidgetWorker its App and WidgetManager from two Providers, writing each field
 * through its own static helper.
 */
package com.lordarex.zenvotia3.workers;

import com.lordarex.zenvotia3.App;
import com.lordarex.zenvotia3.ui.widget.WidgetManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateWidgetWorker_MembersInjector implements MembersInjector<UpdateWidgetWorker> {
  private final Provider<App> appProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  public UpdateWidgetWorker_MembersInjector(Provider<App> appProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    this.appProvider = appProvider;
    this.widgetManagerProvider = widgetManagerProvider;
  }

  public static MembersInjector<UpdateWidgetWorker> create(Provider<App> appProvider,
      Provider<WidgetManager> widgetManagerProvider) {
    return new UpdateWidgetWorker_MembersInjector(appProvider, widgetManagerProvider);
  }

  @Override
  public void injectMembers(UpdateWidgetWorker instance) {
    // The App is set before the WidgetManager. If getting the WidgetManager fails, the worker
    // already holds the new App while its widgetManager is left unchanged.
    injectApp(instance, appProvider.get());
    injectWidgetManager(instance, widgetManagerProvider.get());
  }

  /**
   * Direct assignments like this one and injectWidgetManager need both fields visible to this
   * package, and they replace any value already there.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.UpdateWidgetWorker.app")
  public static void injectApp(UpdateWidgetWorker instance, App app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.workers.UpdateWidgetWorker.widgetManager")
  public static void injectWidgetManager(UpdateWidgetWorker instance,
      WidgetManager widgetManager) {
    instance.widgetManager = widgetManager;
  }
}
