/*
 * Fills the two injectable fields of a PasscodePromptActivity from Dagger providers. The analytics
 * manager is set through BaseActivity_MembersInjector's static helper, and the presenter is
 * assigned directly. Each injectMembers call asks both providers again, so whether the activity
 * shares an instance depends on how those providers are scoped.
 */
package com.lordarex.zenvotia3.ui.passcode;

import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager;
import com.lordarex.zenvotia3.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasscodePromptActivity_MembersInjector implements MembersInjector<PasscodePromptActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PasscodePromptPresenter> presenterProvider;

  public PasscodePromptActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PasscodePromptPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasscodePromptActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PasscodePromptPresenter> presenterProvider) {
    return new PasscodePromptActivity_MembersInjector(analyticsManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasscodePromptActivity instance) {
    // The analytics manager is set first, through the base activity's injector, and the presenter
    // after it.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, which ties the method to
   * that field.
   */
  @InjectedFieldSignature("com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity.presenter")
  public static void injectPresenter(PasscodePromptActivity instance,
      PasscodePromptPresenter presenter) {
    // A direct assignment from another class only compiles if the presenter field is not private.
    instance.presenter = presenter;
  }
}
