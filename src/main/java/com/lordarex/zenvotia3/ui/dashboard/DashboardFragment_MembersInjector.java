/*
 * Fills the presenter field of a DashboardFragment from a provider: injectMembers asks the
 * provider for a presenter on each call and writes it straight into the field. create and the
 * constructor only keep the provider, and the static injectPresenter also accepts a presenter
 * obtained elsewhere.
 */
package com.lordarex.zenvotia3.ui.dashboard;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter> presenterProvider;

  public DashboardFragment_MembersInjector(Provider<DashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<DashboardPresenter> presenterProvider) {
    return new DashboardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.dashboard.DashboardFragment.presenter")
  public static void injectPresenter(DashboardFragment instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
