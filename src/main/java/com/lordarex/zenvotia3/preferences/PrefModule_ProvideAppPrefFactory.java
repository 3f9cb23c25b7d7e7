/*
 * Supplies the KClass of AppPref returned by PrefModule.provideAppPref as a Dagger Factory: get()
 * delegates to the static provideAppPref, which calls the module method on the stored instance.
 */
package com.lordarex.zenvotia3.preferences;

import com.lordarex.zenvotia3.preferences.app.AppPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.reflect.KClass;

public final class PrefModule_ProvideAppPrefFactory implements Factory<KClass<? extends AppPref>> {
  private final PrefModule module;

  public PrefModule_ProvideAppPrefFactory(PrefModule module) {
    this.module = module;
  }

  @Override
  public KClass<? extends AppPref> get() {
    return provideAppPref(module);
  }

  public static PrefModule_ProvideAppPrefFactory create(PrefModule module) {
    return new PrefModule_ProvideAppPrefFactory(module);
  }

  public static KClass<? extends AppPref> provideAppPref(PrefModule instance) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never get a
    // null KClass.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPref());
  }
}
