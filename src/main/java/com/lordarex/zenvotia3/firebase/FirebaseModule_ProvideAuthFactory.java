/*
 * Supplies FirebaseAuth from FirebaseModule.provideAuth, which takes no arguments, so get() just
 * forwards the held module to the static provideAuth and returns the result.
 */
package com.lordarex.zenvotia3.firebase;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideAuthFactory implements Factory<FirebaseAuth> {
    private final FirebaseModule module;

    public FirebaseModule_ProvideAuthFactory(FirebaseModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAuth get() {
        return provideAuth(module);
    }

    public static FirebaseModule_ProvideAuthFactory create(FirebaseModule module) {
        return new FirebaseModule_ProvideAuthFactory(module);
    }

    public static FirebaseAuth provideAuth(FirebaseModule instance) {
        // Throws NullPointerException if the module method returns null, so an injected
        // FirebaseAuth is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideAuth());
    }
}
