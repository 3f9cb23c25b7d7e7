/*
 * Dagger module that supplies the Firebase Crashlytics, Analytics and Auth instances as
 * singletons. Crashlytics and Auth come from their no-argument getInstance calls, while Analytics
 * needs the Context qualified with BaseContext.
 */
package com.lordarex.zenvotia3.firebase

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordarex.zenvotia3.misc.annotations.BaseContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FirebaseModule {

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideAnalytics(@BaseContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }
}
