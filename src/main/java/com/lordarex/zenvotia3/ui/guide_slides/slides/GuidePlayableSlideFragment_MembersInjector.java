/*
 * Injects a GuidePlayableSlideFragment with its four dependencies. Three of them, the presenter
 * and two buses, are inherited fields, so they are written through
 * GuideSlideFragment_MembersInjector's static helpers with the fragment passed as its parent type.
 * The fourth, a CacheDataSource.Factory used for video data, is set by this class's own helper.
 * The type parameters T, a SlideItem, and U, a ViewBinding, are carried through unchanged, so the
 * presenter provider must produce a presenter for the same T.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus;
import com.lordarex.zenvotia3.bus.guides.GuidesSlidesClickBus;
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector serves a single pairing of T and U, because the presenter provider is typed to T.
 */
public final class GuidePlayableSlideFragment_MembersInjector<T extends SlideItem, U extends ViewBinding> implements MembersInjector<GuidePlayableSlideFragment<T, U>> {
  private final Provider<GuideSlidePresenter<T>> presenterProvider;

  private final Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider;

  private final Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider;

  private final Provider<CacheDataSource.Factory> videoDataSourceFactoryProvider;

  public GuidePlayableSlideFragment_MembersInjector(
      Provider<GuideSlidePresenter<T>> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider,
      Provider<CacheDataSource.Factory> videoDataSourceFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.windowInsetsChangedBusProvider = windowInsetsChangedBusProvider;
    this.guidesSlidesClickBusProvider = guidesSlidesClickBusProvider;
    this.videoDataSourceFactoryProvider = videoDataSourceFactoryProvider;
  }

  public static <T extends SlideItem, U extends ViewBinding> MembersInjector<GuidePlayableSlideFragment<T, U>> create(
      Provider<GuideSlidePresenter<T>> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider,
      Provider<CacheDataSource.Factory> videoDataSourceFactoryProvider) {
    return new GuidePlayableSlideFragment_MembersInjector<T, U>(presenterProvider, windowInsetsChangedBusProvider, guidesSlidesClickBusProvider, videoDataSourceFactoryProvider);
  }

  /**
   * Parent fields are set before the video data source factory, and each provider is queried once
   * per call.
   */
  @Override
  public void injectMembers(GuidePlayableSlideFragment<T, U> instance) {
    // Reuses the parent injector's helper instead of assigning the field here, so the write for
    // this inherited field is kept in one place.
    GuideSlideFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    GuideSlideFragment_MembersInjector.injectWindowInsetsChangedBus(instance, windowInsetsChangedBusProvider.get());
    GuideSlideFragment_MembersInjector.injectGuidesSlidesClickBus(instance, guidesSlidesClickBusProvider.get());
    injectVideoDataSourceFactory(instance, videoDataSourceFactoryProvider.get());
  }

  /**
   * Assigns the factory field directly, so it can be used with an already-resolved factory and no
   * provider.
   */
  public static <T extends SlideItem, U extends ViewBinding> void injectVideoDataSourceFactory(
      GuidePlayableSlideFragment<T, U> instance,
      CacheDataSource.Factory videoDataSourceFactory) {
    instance.videoDataSourceFactory = videoDataSourceFactory;
  }
}
