/*
 * Builds PostSubscriptionWidgetPresenter instances for Dagger from a Context and a Locale. get
 * takes one value from each provider and passes them to the static newInstance, which calls the
 * presenter constructor. create and newInstance let wiring code build the factory or a presenter
 * without calling a constructor itself.
 */
package com.lordarex.zenvotia3.ui.post_subscription.widget;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PostSubscriptionWidgetPresenter_Factory
    implements Factory<PostSubscriptionWidgetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  public PostSubscriptionWidgetPresenter_Factory(
      Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public PostSubscriptionWidgetPresenter get() {
    // The Context is fetched before the Locale, matching the constructor's argument order, and
    // each get call yields a new presenter.
    return newInstance(contextProvider.get(), localeProvider.get());
  }

  public static PostSubscriptionWidgetPresenter_Factory create(
      Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    return new PostSubscriptionWidgetPresenter_Factory(contextProvider, localeProvider);
  }

  public static PostSubscriptionWidgetPresenter newInstance(Context context, Locale locale) {
    return new PostSubscriptionWidgetPresenter(context, locale);
  }
}
