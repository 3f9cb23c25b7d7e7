/*
 * Binds each preference interface to a KClass as a Dagger singleton. AppPref maps to its own
 * interface class, while UserPref and V2UserPref map to their Impl classes, so anything injecting
 * these gets a class reference rather than an instance.
 */
package com.lordarex.zenvotia3.preferences

import com.lordarex.zenvotia3.preferences.app.AppPref
import com.lordarex.zenvotia3.preferences.user.UserPref
import com.lordarex.zenvotia3.preferences.user.UserPrefImpl
import com.lordarex.zenvotia3.preferences.user.V2UserPref
import com.lordarex.zenvotia3.preferences.user.V2UserPrefImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.reflect.KClass

@Module
class PrefModule {

    @Provides
    @Singleton
    fun provideAppPref(): KClass<out AppPref> = AppPref::class

    @Provides
    @Singleton
    fun provideUserPref(): KClass<out UserPref> = UserPrefImpl::class

    @Provides
    @Singleton
    fun provideV2UserPref(): KClass<out V2UserPref> = V2UserPrefImpl::class

}
