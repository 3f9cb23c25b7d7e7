// Stand-in for RevenueCat's CustomerInfo, EntitlementInfos, EntitlementInfo, PeriodType and Store (see Purchases.kt):
// plain values with the members the app reads.
package com.revenuecat.purchases

import android.net.Uri
import java.util.Date

class CustomerInfo(
    val originalAppUserId: String,
    val entitlements: EntitlementInfos,
    val allPurchasedSkus: Set<String>,
    val latestExpirationDate: Date?,
    val managementURL: Uri?
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filter { it.value.isActive }
}

data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val periodType: PeriodType,
    val latestPurchaseDate: Date,
    val originalPurchaseDate: Date,
    val expirationDate: Date?,
    val store: Store,
    val productIdentifier: String,
    val isSandbox: Boolean,
    val unsubscribeDetectedAt: Date?,
    val billingIssueDetectedAt: Date?
)

enum class PeriodType { NORMAL, INTRO, TRIAL }

enum class Store { APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE, AMAZON }
