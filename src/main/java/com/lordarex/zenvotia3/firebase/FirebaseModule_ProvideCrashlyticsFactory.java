/*
 * Supplies FirebaseCrashlytics by forwarding the held FirebaseModule to the static
 * provideCrashlytics, which calls the module's no-argument provideCrashlytics method on each
 * get().
 */
package com.lordarex.zenvotia3.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
    private final FirebaseModule module;

    public FirebaseModule_ProvideCrashlyticsFactory(FirebaseModule module) {
        this.module = module;
    }

    @Override
    public FirebaseCrashlytics get() {
        return provideCrashlytics(module);
    }

    public static FirebaseModule_ProvideCrashlyticsFactory create(FirebaseModule module) {
        return new FirebaseModule_ProvideCrashlyticsFactory(module);
    }

    public static FirebaseCrashlytics provideCrashlytics(FirebaseModule instance) {
        // A null from the module is turned into a NullPointerException here, so consumers never
        // receive a null FirebaseCrashlytics.
        return Preconditions.checkNotNullFromProvides(instance.provideCrashlytics());
    }
}
