/*
 * Supplies a PostSubscriptionWidgetFragment with its presenter through Dagger's MembersInjector
 * contract. The injector holds a single provider. Each injectMembers call asks that provider for a
 * presenter and writes it into the fragment's presenter field through the static injectPresenter
 * helper, which callers can also use directly.
 */
package com.lordarex.zenvotia3.ui.post_subscription.widget;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PostSubscriptionWidgetFragment_MembersInjector
    implements MembersInjector<PostSubscriptionWidgetFragment> {
  /**
   * Asked once per injectMembers call, so whether fragments share a presenter depends on how this
   * provider is bound.
   */
  private final Provider<PostSubscriptionWidgetPresenter> presenterProvider;

  public PostSubscriptionWidgetFragment_MembersInjector(
      Provider<PostSubscriptionWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostSubscriptionWidgetFragment> create(
      Provider<PostSubscriptionWidgetPresenter> presenterProvider) {
    return new PostSubscriptionWidgetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostSubscriptionWidgetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.post_subscription.widget.PostSubscriptionWidgetFragment.presenter")
  public static void injectPresenter(
      PostSubscriptionWidgetFragment instance, PostSubscriptionWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
