/*
 * Fills the injectable fields of a GuideSlidesActivity, which are one analytics manager, the
 * presenter and two buses, from four providers stored when the injector is built. The analytics
 * manager field belongs to the base activity type, so it is set through
 * BaseActivity_MembersInjector, while this class's own static helpers write the other three. Each
 * injectMembers call asks every provider for a value, so whether two activities share an object
 * depends on how those providers are scoped.
 */
package com.lordarex.zenvotia3.ui.guide_slides;

import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus;
import com.lordarex.zenvotia3.bus.guides.GuidesSlidesClickBus;
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuideSlidesActivity_MembersInjector implements MembersInjector<GuideSlidesActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GuideSlidesPresenter> presenterProvider;

  private final Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider;

  private final Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public GuideSlidesActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GuideSlidesPresenter> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.windowInsetsChangedBusProvider = windowInsetsChangedBusProvider;
    this.guidesSlidesClickBusProvider = guidesSlidesClickBusProvider;
  }

  /**
   * Static entry point that does the same as the constructor and is typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<GuideSlidesActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GuideSlidesPresenter> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider) {
    return new GuideSlidesActivity_MembersInjector(analyticsManagerProvider, presenterProvider, windowInsetsChangedBusProvider, guidesSlidesClickBusProvider);
  }

  /**
   * The base-class field is set first and the activity's own fields after it, each with one get()
   * per call, so injecting the same activity twice overwrites every field with fresh provider
   * results.
   */
  @Override
  public void injectMembers(GuideSlidesActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWindowInsetsChangedBus(instance, windowInsetsChangedBusProvider.get());
    injectGuidesSlidesClickBus(instance, guidesSlidesClickBusProvider.get());
  }

  /**
   * The annotation names the exact field the helper writes. The helper assigns that field
   * directly, so it must stay visible to this package, and it can be called with a ready presenter
   * without any provider.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity.presenter")
  public static void injectPresenter(GuideSlidesActivity instance, GuideSlidesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, for the bus that the activity holds for window
   * inset changes.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity.windowInsetsChangedBus")
  public static void injectWindowInsetsChangedBus(GuideSlidesActivity instance,
      WindowInsetsChangedBus windowInsetsChangedBus) {
    instance.windowInsetsChangedBus = windowInsetsChangedBus;
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.guide_slides.GuideSlidesActivity.guidesSlidesClickBus")
  public static void injectGuidesSlidesClickBus(GuideSlidesActivity instance,
      GuidesSlidesClickBus guidesSlidesClickBus) {
    instance.guidesSlidesClickBus = guidesSlidesClickBus;
  }
}
