/*
 * Names the SharedPreferences file that the UserPref accessors read and write.
 */
package com.lordarex.zenvotia3.preferences.user

import de.devland.esperandro.annotations.SharedPreferences

@SharedPreferences(name = "com.lordarex.zenvotia.user")
interface UserPrefImpl : UserPref
