// Stand-in for RevenueCat's Purchases (billing service, not rebuilt): only the members that SubscriptionManager and the
// paywalls call. There is no store here: it answers unpaid. No entitlement is active, a purchase ends with an error and a
// restore finds nothing; only a test's own call (grantEntitlementForTesting) adds one, and an active Play Store one
// brings the store's subscriptions page as managementURL. Offerings come from offerings.json
// beside this file (see Offerings.kt).
package com.revenuecat.purchases

import android.content.Context
import android.net.Uri
import com.revenuecat.purchases.models.BillingFeature
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor(private val context: Context, appUserID: String?) {

    var appUserID: String = appUserID ?: anonymousId()
        private set
    private val attributes = mutableMapOf<String, String?>()

    fun logIn(newAppUserID: String) {
        appUserID = newAppUserID
    }

    fun logOut() {
        appUserID = anonymousId()
    }

    fun setEmail(email: String?) {
        attributes["\$email"] = email
    }

    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    /** Device identifiers are not collected here. */
    fun collectDeviceIdentifiers() {}

    /** A test's own call: the only way an entitlement becomes active for the current user. */
    fun grantEntitlementForTesting(entitlement: EntitlementInfo) {
        granted.getOrPut(appUserID) { mutableMapOf() }[entitlement.identifier] = entitlement
    }

    internal fun customerInfo(): CustomerInfo {
        val entitlements = granted[appUserID].orEmpty().toMap()
        return CustomerInfo(
            originalAppUserId = appUserID,
            entitlements = EntitlementInfos(entitlements),
            allPurchasedSkus = entitlements.values.map { it.productIdentifier }.toSet(),
            latestExpirationDate = entitlements.values.mapNotNull { it.expirationDate }.maxOrNull(),
            managementURL = if (entitlements.values.any { it.isActive && it.store == Store.PLAY_STORE }) playSubscriptions else null
        )
    }

    internal fun offerings(): Offerings = Offerings.load()

    companion object {
        private var instance: Purchases? = null
        /** Entitlements a test granted, by app user id; they outlast a new configure, as a store's would. */
        private val granted = mutableMapOf<String, MutableMap<String, EntitlementInfo>>()
        /** The Play Store's page of the user's subscriptions, which the store hands for an active Play subscription. */
        private val playSubscriptions = Uri.parse("https://play.google.com/store/account/subscriptions")

        @JvmStatic
        var debugLogsEnabled: Boolean = false

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration.context.applicationContext ?: configuration.context, configuration.appUserID)
            instance = purchases
            return purchases
        }

        /** There is no billing client here, so payments can't be made. */
        @JvmStatic
        fun canMakePayments(context: Context, features: List<BillingFeature> = listOf(), callback: (Boolean) -> Unit) {
            callback(false)
        }

        private fun anonymousId() = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
    }
}

fun Purchases.getCustomerInfoWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    onSuccess(customerInfo())
}

/** Nothing was bought here, so a restore finds no purchase and ends with the current (unpaid) customer info. */
fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    onSuccess(customerInfo())
}

/** There is no store here: every purchase ends with an error and grants nothing. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) {
    onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store is available to buy ${purchaseParams.pkg.product.id}"), false)
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit
) {
    try {
        onSuccess(offerings())
    } catch (e: Exception) {
        onError(PurchasesError(PurchasesErrorCode.ConfigurationError, e.message))
    }
}
