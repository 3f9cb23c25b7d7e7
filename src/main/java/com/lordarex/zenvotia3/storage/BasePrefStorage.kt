/*
 * Contract for preference-backed storages: exposes the SharedPreferences and a suspending clear.
 */
package com.lordarex.zenvotia3.storage

import android.content.SharedPreferences

interface BasePrefStorage {

    suspend fun clear()

    val sharedPreferences: SharedPreferences
}
