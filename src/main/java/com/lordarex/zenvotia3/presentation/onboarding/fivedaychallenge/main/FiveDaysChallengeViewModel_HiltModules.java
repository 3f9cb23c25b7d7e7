/*
 * Registers FiveDaysChallengeViewModel in class-keyed maps: BindsModule binds it into a map of
 * ViewModel, and KeyModule adds a true value under the same class key.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FiveDaysChallengeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private FiveDaysChallengeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FiveDaysChallengeViewModel.class)
    public abstract ViewModel binds(FiveDaysChallengeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FiveDaysChallengeViewModel.class)
    public static boolean provide() {
      // The value is a constant; the entry only records the class key.
      return true;
    }
  }
}
