/*
 * Implements V2UserStorage on top of an Esperandro preferences object built for the given
 * V2UserPref subtype. Each profile property getter and setter forwards to the accessor of the same
 * name on that object. Clearing and raw SharedPreferences access cast the object to
 * SharedPreferenceActions, so the generated class must implement that interface.
 */
package com.lordarex.zenvotia3.storage.v2_user

import android.content.Context
import android.content.SharedPreferences
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.preferences.user.V2UserPref
import de.devland.esperandro.Esperandro
import de.devland.esperandro.SharedPreferenceActions
import javax.inject.Inject
import kotlin.reflect.KClass

class V2UserPrefStorage @Inject constructor(@BaseContext context: Context, clazz: KClass<out V2UserPref>) : V2UserStorage {

    val pref: V2UserPref = Esperandro.getPreferences(clazz.java, context)

    /**
     * A new getter call is made on each read.
     */
    override val sharedPreferences: SharedPreferences
        get() = (pref as SharedPreferenceActions).get()

    override suspend fun clear() {
        (pref as SharedPreferenceActions).clearPreferences()
    }
    override var accessToken: String?
        get() = pref.accessToken()
        set(value) { pref.accessToken(value) }
    override var email: String?
        get() = pref.email()
        set(value) { pref.email(value) }
    override var firstName: String?
        get() = pref.firstName()
        set(value) { pref.firstName(value) }
    override var lastName: String?
        get() = pref.lastName()
        set(value) { pref.lastName(value) }
}
