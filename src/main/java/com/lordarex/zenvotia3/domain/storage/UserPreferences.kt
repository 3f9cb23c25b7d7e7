/*
 * Suspending storage contract for two flags: whether what's-new was seen, and home paywall
 * visibility.
 */
package com.lordarex.zenvotia3.domain.storage

interface UserPreferences {
    suspend fun hasSeenWhatsNew(): Boolean
    suspend fun setHasSeenWhatsNew()
    suspend fun getHomePaywallState(): Boolean
    suspend fun setHomePaywallState(isVisible: Boolean)
}
