/*
 * Fills the analyticsManager field of a BaseActivity from a Provider of AnalyticsManager. create
 * wraps the provider in an injector, and injectMembers asks the provider for an instance on each
 * call and passes it to the static injectAnalyticsManager, which writes the field.
 */
package com.lordarex.zenvotia3.presentation;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VM extends BaseViewModel<E>, E extends BaseViewModel.UIEvent> implements MembersInjector<BaseActivity<VM, E>> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static <VM extends BaseViewModel<E>, E extends BaseViewModel.UIEvent> MembersInjector<BaseActivity<VM, E>> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseActivity_MembersInjector<VM, E>(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VM, E> instance) {
    // One get() call is made per injected activity, so whether activities share an
    // AnalyticsManager depends on the provider.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static <VM extends BaseViewModel<E>, E extends BaseViewModel.UIEvent> void injectAnalyticsManager(
      BaseActivity<VM, E> instance, AnalyticsManager analyticsManager) {
    // Direct assignment means the analyticsManager field must be visible from this package.
    instance.analyticsManager = analyticsManager;
  }
}
