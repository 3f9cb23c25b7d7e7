/*
 * Injects the three fields shared by every GuideSlideFragment: a presenter typed to the slide item
 * T, a window insets bus and a slide click bus. injectMembers reads one value from each provider
 * and hands it to a public static helper. The playable fragment injector calls those same helpers
 * for its inherited fields, so changing a helper changes both injection paths.
 */
package com.lordarex.zenvotia3.ui.guide_slides.slides;

import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus;
import com.lordarex.zenvotia3.bus.guides.GuidesSlidesClickBus;
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * U is not used by any dependency here and only makes the injector match the fragment's full
 * generic type.
 */
public final class GuideSlideFragment_MembersInjector<T extends SlideItem, U extends ViewBinding> implements MembersInjector<GuideSlideFragment<T, U>> {
  private final Provider<GuideSlidePresenter<T>> presenterProvider;

  private final Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider;

  private final Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider;

  public GuideSlideFragment_MembersInjector(Provider<GuideSlidePresenter<T>> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider) {
    this.presenterProvider = presenterProvider;
    this.windowInsetsChangedBusProvider = windowInsetsChangedBusProvider;
    this.guidesSlidesClickBusProvider = guidesSlidesClickBusProvider;
  }

  public static <T extends SlideItem, U extends ViewBinding> MembersInjector<GuideSlideFragment<T, U>> create(
      Provider<GuideSlidePresenter<T>> presenterProvider,
      Provider<WindowInsetsChangedBus> windowInsetsChangedBusProvider,
      Provider<GuidesSlidesClickBus> guidesSlidesClickBusProvider) {
    return new GuideSlideFragment_MembersInjector<T, U>(presenterProvider, windowInsetsChangedBusProvider, guidesSlidesClickBusProvider);
  }

  /**
   * Each call fetches new values from every provider, so repeated injection replaces all three
   * fields.
   */
  @Override
  public void injectMembers(GuideSlideFragment<T, U> instance) {
    injectPresenter(instance, presenterProvider.get());
    injectWindowInsetsChangedBus(instance, windowInsetsChangedBusProvider.get());
    injectGuidesSlidesClickBus(instance, guidesSlidesClickBusProvider.get());
  }

  /**
   * The presenter's T must match the fragment's T, which the generic signature enforces at compile
   * time.
   */
  public static <T extends SlideItem, U extends ViewBinding> void injectPresenter(
      GuideSlideFragment<T, U> instance, GuideSlidePresenter<T> presenter) {
    instance.presenter = presenter;
  }

  public static <T extends SlideItem, U extends ViewBinding> void injectWindowInsetsChangedBus(
      GuideSlideFragment<T, U> instance, WindowInsetsChangedBus windowInsetsChangedBus) {
    instance.windowInsetsChangedBus = windowInsetsChangedBus;
  }

  /**
   * Direct field write, shared with GuidePlayableSlideFragment_MembersInjector.
   */
  public static <T extends SlideItem, U extends ViewBinding> void injectGuidesSlidesClickBus(
      GuideSlideFragment<T, U> instance, GuidesSlidesClickBus guidesSlidesClickBus) {
    instance.guidesSlidesClickBus = guidesSlidesClickBus;
  }
}
