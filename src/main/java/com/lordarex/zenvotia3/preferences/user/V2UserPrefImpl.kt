/*
 * Binds V2UserPref to the named preferences file through Esperandro's @SharedPreferences
 * annotation.
 */
package com.lordarex.zenvotia3.preferences.user

import de.devland.esperandro.annotations.SharedPreferences

@SharedPreferences(name = "com.lordarex.zenvotia.journal_user_pref")
interface V2UserPrefImpl: V2UserPref
