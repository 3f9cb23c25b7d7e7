/*
 * Supplies the KClass of UserPref returned by PrefModule.provideUserPref as a Dagger Factory:
 * get() delegates to the static provideUserPref, which calls the module method on the stored
 * instance.
 */
package com.lordarex.zenvotia3.preferences;

import com.lordarex.zenvotia3.preferences.user.UserPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.reflect.KClass;

public final class PrefModule_ProvideUserPrefFactory implements Factory<KClass<? extends UserPref>> {
  private final PrefModule module;

  public PrefModule_ProvideUserPrefFactory(PrefModule module) {
    this.module = module;
  }

  @Override
  public KClass<? extends UserPref> get() {
    return provideUserPref(module);
  }

  public static PrefModule_ProvideUserPrefFactory create(PrefModule module) {
    return new PrefModule_ProvideUserPrefFactory(module);
  }

  public static KClass<? extends UserPref> provideUserPref(PrefModule instance) {
    // A null result from the module method makes checkNotNullFromProvides throw, so no null KClass
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPref());
  }
}
