/*
 * Supplies FirebaseAnalytics by delegating to FirebaseModule.provideAnalytics with a Context taken
 * from the held provider. get() resolves the Context on every call and routes through the static
 * provideAnalytics, which can also be called directly with an explicit module and Context.
 */
package com.lordarex.zenvotia3.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final FirebaseModule module;

    private final Provider<Context> contextProvider;

    public FirebaseModule_ProvideAnalyticsFactory(FirebaseModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // The Context is obtained only here, not when the factory is built, so the provider must
        // be able to supply one at injection time.
        return provideAnalytics(module, contextProvider.get());
    }

    public static FirebaseModule_ProvideAnalyticsFactory create(FirebaseModule module,
            Provider<Context> contextProvider) {
        return new FirebaseModule_ProvideAnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideAnalytics(FirebaseModule instance, Context context) {
        // A null returned by the module method is rejected here with a NullPointerException rather
        // than reaching dependents.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
    }
}
