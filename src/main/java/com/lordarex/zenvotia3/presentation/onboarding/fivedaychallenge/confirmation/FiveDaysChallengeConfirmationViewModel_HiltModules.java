/*
 * Registers FiveDaysChallengeConfirmationViewModel with Hilt's view model maps. BindsModule binds
 * the view model into a map of ViewModel keyed by its class, and KeyModule adds the same class key
 * to the key set with a true value.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FiveDaysChallengeConfirmationViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private FiveDaysChallengeConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FiveDaysChallengeConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FiveDaysChallengeConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FiveDaysChallengeConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry marks that the class key is present.
      return true;
    }
  }
}
