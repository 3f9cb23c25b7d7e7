/*
 * Creates WelcomePagePresenter objects, which need no dependencies; get makes a new presenter on
 * each call, while create always returns one shared factory held in a lazily loaded nested class.
 */
package com.lordarex.zenvotia3.ui.welcome.pager;

import dagger.internal.Factory;

public final class WelcomePagePresenter_Factory implements Factory<WelcomePagePresenter> {
  @Override
  public WelcomePagePresenter get() {  
    return newInstance();
  }

  public static WelcomePagePresenter_Factory create() {  
      return InstanceHolder.INSTANCE;
  }

  public static WelcomePagePresenter newInstance() {  
    return new WelcomePagePresenter();
  }

  private static final class InstanceHolder {
    private static final WelcomePagePresenter_Factory INSTANCE = new WelcomePagePresenter_Factory();
  }
}
