/*
 * Builds a GuideSlidePresenter whose only dependency is an analytics manager. The slide item type
 * T takes no part in construction, so the same code serves every SlideItem type, and each get()
 * returns a new presenter.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideSlidePresenter_Factory<T extends SlideItem> implements Factory<GuideSlidePresenter<T>> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GuideSlidePresenter_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * One analytics manager is fetched per call and a new presenter is constructed each time.
   */
  @Override
  public GuideSlidePresenter<T> get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static <T extends SlideItem> GuideSlidePresenter_Factory<T> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GuideSlidePresenter_Factory<T>(analyticsManagerProvider);
  }

  /**
   * Lets a caller that already holds an analytics manager build a presenter with the type argument
   * it chooses.
   */
  public static <T extends SlideItem> GuideSlidePresenter<T> newInstance(
      AnalyticsManager analyticsManager) {
    return new GuideSlidePresenter<T>(analyticsManager);
  }
}
