/*
 * Supplies the KClass of V2UserPref returned by PrefModule.provideV2UserPref as a Dagger Factory:
 * get() delegates to the static provideV2UserPref, which calls the module method on the stored
 * instance.
 */
package com.lordarex.zenvotia3.preferences;

import com.lordarex.zenvotia3.preferences.user.V2UserPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.reflect.KClass;

public final class PrefModule_ProvideV2UserPrefFactory implements Factory<KClass<? extends V2UserPref>> {
  private final PrefModule module;

  public PrefModule_ProvideV2UserPrefFactory(PrefModule module) {
    this.module = module;
  }

  @Override
  public KClass<? extends V2UserPref> get() {
    return provideV2UserPref(module);
  }

  public static PrefModule_ProvideV2UserPrefFactory create(PrefModule module) {
    return new PrefModule_ProvideV2UserPrefFactory(module);
  }

  public static KClass<? extends V2UserPref> provideV2UserPref(PrefModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so get() either yields a
    // non-null KClass or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideV2UserPref());
  }
}
