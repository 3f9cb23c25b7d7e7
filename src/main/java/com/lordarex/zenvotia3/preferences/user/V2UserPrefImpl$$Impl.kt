/*
 * Implements V2UserPrefImpl directly on a private Android SharedPreferences file, reading and
 * writing its four string keys and providing the SharedPreferenceActions helpers. Every accessor
 * goes through the one preferences instance opened in the constructor. Each write opens its own
 * editor and calls apply, so later reads see the new value at once while the disk write happens in
 * the background. getValue and setValue turn a string resource id into a key and dispatch to the
 * same accessors.
 */
package com.lordarex.zenvotia3.preferences.user

import android.content.Context
import android.content.SharedPreferences
import de.devland.esperandro.SharedPreferenceActions

class `V2UserPrefImpl$$Impl`(context: Context) : V2UserPrefImpl, SharedPreferenceActions {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.lordarex.zenvotia.journal_user_pref", Context.MODE_PRIVATE)

    override fun lastName(): String? {
        return preferences.getString("lastName", null)
    }

    /**
     * Writing null removes the key, because Android treats putString with a null value as a
     * remove.
     */
    override fun lastName(lastName: String?) {
        preferences.edit().putString("lastName", lastName).apply()
    }

    override fun firstName(): String? {
        return preferences.getString("firstName", null)
    }

    override fun firstName(firstName: String?) {
        preferences.edit().putString("firstName", firstName).apply()
    }

    override fun accessToken(): String? {
        return preferences.getString("accessToken", null)
    }

    override fun accessToken(accessToken: String?) {
        preferences.edit().putString("accessToken", accessToken).apply()
    }

    override fun email(): String? {
        return preferences.getString("email", null)
    }

    override fun email(email: String?) {
        preferences.edit().putString("email", email).apply()
    }

    override fun get(): SharedPreferences {
        return preferences
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Clearing the editor empties the whole file, including keys not declared in V2UserPref.
     * clearPreferences below removes only the four declared keys.
     */
    override fun clearAll() {
        preferences.edit().clear().apply()
    }

    override fun clearPreferences() {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.remove("lastName")
        editor.remove("firstName")
        editor.remove("accessToken")
        editor.remove("email")
        editor.apply()
    }

    /**
     * Rewrites each key with its current value and uses commit, which blocks until the write
     * finishes. A missing key reads as null, and putting null removes it, so absent keys stay
     * absent.
     */
    override fun initDefaults() {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("lastName", lastName())
        editor.putString("firstName", firstName())
        editor.putString("accessToken", accessToken())
        editor.putString("email", email())
        editor.commit()
    }


    /**
     * The cast to V is unchecked, so a caller asking for the wrong type fails only where it uses
     * the result. A key not matched below throws UnknownKeyException.
     */
    override fun <V> getValue(context: Context, prefId: Int): V {
        val key = context.getString(prefId)
        when (key) {
            "lastName" -> return lastName() as V
            "firstName" -> return firstName() as V
            "accessToken" -> return accessToken() as V
            "email" -> return email() as V
        }
        throw SharedPreferenceActions.UnknownKeyException(key)
    }

    /**
     * Each value is cast to String?, so passing any other type throws ClassCastException before
     * anything is written.
     */
    override fun <V> setValue(context: Context, prefId: Int, pref: V) {
        val key = context.getString(prefId)
        when (key) {
            "lastName" -> {
                lastName(pref as String?)
                return
            }
            "firstName" -> {
                firstName(pref as String?)
                return
            }
            "accessToken" -> {
                accessToken(pref as String?)
                return
            }
            "email" -> {
                email(pref as String?)
                return
            }
        }
        throw SharedPreferenceActions.UnknownKeyException(key)
    }
}
