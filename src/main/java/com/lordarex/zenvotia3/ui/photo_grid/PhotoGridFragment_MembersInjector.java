/*
 * Sets the presenter and analyticsManager fields of a PhotoGridFragment from two providers.
 * injectMembers resolves each provider once per call and passes the values to the public static
 * setters. Code holding a value can also call those setters directly to fill a single field
 * without building an injector.
 */
package com.lordarex.zenvotia3.ui.photo_grid;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PhotoGridFragment_MembersInjector implements MembersInjector<PhotoGridFragment> {
  private final Provider<PhotoGridPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PhotoGridFragment_MembersInjector(Provider<PhotoGridPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PhotoGridFragment> create(
      Provider<PhotoGridPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PhotoGridFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PhotoGridFragment instance) {
    // The presenter is assigned before the analytics manager. A failing provider leaves any later
    // field unset.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.photo_grid.PhotoGridFragment.presenter")
  public static void injectPresenter(PhotoGridFragment instance, PhotoGridPresenter presenter) {
    // Both setters assign fields directly, so those fields must be visible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.photo_grid.PhotoGridFragment.analyticsManager")
  public static void injectAnalyticsManager(PhotoGridFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
