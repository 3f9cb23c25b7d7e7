/*
 * Tracks the signed-in user's subscription state through the RevenueCat Purchases SDK and exposes
 * it to the rest of the app. The companion functions configure or log in the shared Purchases
 * instance from UserStorage. The instance methods wrap SDK callbacks in suspend functions that
 * return BaseResult subclasses. Each successful customer-info, restore or purchase response goes
 * through updatePurchaserInfo, which rewrites the cached entitlement and flags. Timeline listeners
 * are notified on RefreshTimelineRecordsBus whenever the cached entitlement changes. The
 * constructor configures the SDK before any other call, and identify, configure and
 * checkSubscriptions re-run configuration as needed.
 */
package com.lordarex.zenvotia3.managers.subscription

import android.app.Activity
import android.content.Context
import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.models.BillingFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * Singleton, so the cached customer info and flags are shared by every injected caller.
 */
@Singleton
class SubscriptionManager @Inject constructor(
    @BaseContext private val appContext: Context,
    private val userStorage: UserStorage,
    private val firebaseCrashlytics: FirebaseCrashlyticsProxy,
    private val firebaseAnalytics: FirebaseAnalyticsProxy,
    private val refreshTimelineRecordsBus: RefreshTimelineRecordsBus
) : BaseManager() {
    /**
     * The last CustomerInfo received from the SDK; callers can read it, but only this class
     * replaces it.
     */
    var customerInfo: CustomerInfo? = null
        private set
    /**
     * The first active entitlement from the last update, or null when none was active.
     */
    private var activeSubscriptionInfo: EntitlementInfo? = null
    private var canMakePayments = false
    private var isSubscriptionActive = false

    private fun setSubscriptionActive(value: Boolean) {
        isSubscriptionActive = value
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "SUBSCRIPTIONS: isSubscriptionActive=$value")
        }
    }

    /**
     * The bus fires only when the new entitlement differs from the old one by equality, so
     * repeated null updates or an unchanged entitlement trigger no timeline refresh.
     */
    private fun setActiveSubscriptionInfo(value: EntitlementInfo?) {
        val oldValue = activeSubscriptionInfo
        activeSubscriptionInfo = value
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "SUBSCRIPTIONS: activeSubscription $value")
        }
        if (oldValue != value) {
            refreshTimelineRecordsBus.emit(Unit)
        }
    }

    /**
     * Logs the SDK user out and clears the email and display-name attributes. It then drops the
     * local state, which emits on the bus if an entitlement was cached.
     */
    fun reset() {
        Purchases.sharedInstance.logOut()
        Purchases.sharedInstance.setEmail(null)
        Purchases.sharedInstance.setDisplayName(null)
        customerInfo = null
        setActiveSubscriptionInfo(null)
        setSubscriptionActive(false)
    }

    /**
     * Logs the SDK in as the stored user and tags analytics and crash reports with the same
     * identity. It then refreshes subscriptions in a new main-thread scope that nothing cancels or
     * awaits.
     */
    fun identify() {
        identify(userStorage)
        firebaseAnalytics.setUserId(userStorage.username)
        firebaseAnalytics.setUserProperty("userIdLong", userStorage.userId.toString())
        firebaseCrashlytics.setUserId(userStorage.username)
        firebaseCrashlytics.setCustomKey("userIdLong", userStorage.userId)
        CoroutineScope(Dispatchers.Main).launch {
            checkSubscriptions()
        }
    }

    /**
     * Re-runs companion configuration with the injected context, then refreshes subscriptions
     * asynchronously like identify.
     */
    fun configure() {
        configure(appContext, userStorage)
        CoroutineScope(Dispatchers.Main).launch {
            checkSubscriptions()
        }
    }

    val isBillingAvailable: Boolean
        get() = canMakePayments

    /**
     * All three conditions must hold. Right after construction isSubscriptionActive is true but
     * the entitlement is still null, so this returns false until an update arrives. An entitlement
     * whose expiration is null counts as non-expiring, while one that expired a second ago fails
     * even if the cached flag is still true.
     */
    fun hasActiveSubscription(): Boolean {
        return (
                activeSubscriptionInfo != null
                        && isSubscriptionActive
                        && (activeSubscriptionInfo?.expirationDate == null
                        || activeSubscriptionInfo?.expirationDate?.after(Calendar.getInstance().time) == true)
                )
    }

    /**
     * Relies on the SDK's own isActive flag rather than comparing the expiration date locally.
     */
    val isUserSubscriptionActive: Boolean
        get() = activeSubscriptionInfo?.isActive ?: false

    val activeSubscription: EntitlementInfo?
        get() = activeSubscriptionInfo

    /**
     * When several entitlements are active, only the first in the map's iteration order is kept.
     * isSubscriptionActive is then true exactly when one was found.
     */
    private fun updatePurchaserInfo(info: CustomerInfo) {
        customerInfo = info
        setActiveSubscriptionInfo(customerInfo?.entitlements?.active?.values?.firstOrNull())
        setSubscriptionActive(activeSubscription != null)
    }

    /**
     * Configures the SDK on the main thread first if needed, then suspends until one callback
     * resumes the continuation. On error the cached state is left as it was.
     */
    suspend fun checkSubscriptions(): BaseResult {
        if (!Purchases.isConfigured) {
            withContext(Dispatchers.Main) {
                configure(appContext, userStorage)
            }
        }
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = {
                    if (Timber.treeCount > 0) {
                        Timber.d(null as Throwable?, "SUBSCRIPTIONS: checkSubscriptions error $it")
                    }
                    continuation.resume(PurchaseErrorResult(it))
                },
                onSuccess = {
                    updatePurchaserInfo(it)
                    continuation.resume(CustomerInfoSuccessResult(it))
                }
            )
        }
    }

    /**
     * A failure maps to a plain ErrorResult, so the PurchasesError is not passed on to the caller.
     */
    suspend fun restorePurchases(): BaseResult {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                onError = {
                    continuation.resume(ErrorResult())
                },
                onSuccess = {
                    updatePurchaserInfo(it)
                    continuation.resume(SuccessResult())
                }
            )
        }
    }

    /**
     * Launches the billing flow from the given activity. The second onError argument is ignored,
     * so any failure, including a cancelled flow, reaches the caller as a PurchaseErrorResult.
     */
    suspend fun purchaseProduct(
        activity: Activity,
        pkg: Package
    ): BaseResult {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, pkg).build(),
                onError = { error, _ ->
                    continuation.resume(PurchaseErrorResult(error))
                },
                onSuccess = { _, info ->
                    updatePurchaserInfo(info)
                    continuation.resume(CustomerInfoSuccessResult(info))
                }
            )
        }
    }

    /**
     * Only fetches offerings; cached subscription state is untouched.
     */
    suspend fun getOfferings(): BaseResult {
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error ->
                    continuation.resume(PurchaseErrorResult(error))
                },
                onSuccess = { offerings ->
                    continuation.resume(OfferingsResult(offerings))
                }
            )
        }
    }

    /**
     * If the refresh fails, the previously cached customer info is used. With no info or no
     * expiration date, the result is false.
     */
    suspend fun hasCancelledAndExpiredSubscription(): Boolean {
        checkSubscriptions()
        return (customerInfo?.latestExpirationDate?.before(Calendar.getInstance().time) == true)
    }

    class OfferingsResult(val offerings: Offerings) : SuccessResult()

    class CustomerInfoSuccessResult(val purchaserInfo: CustomerInfo) : SuccessResult()

    class PurchaseErrorResult(val error: PurchasesError) : ErrorResult()

    companion object {
        /**
         * The RevenueCat app user ID is the numeric user ID as a string, while the username is
         * sent as the email attribute.
         */
        fun identify(userStorage: UserStorage) {
            Purchases.sharedInstance.logIn(userStorage.userId.toString())
            Purchases.sharedInstance.setEmail(userStorage.username)
            Purchases.sharedInstance.setDisplayName(userStorage.fullName)
            Purchases.sharedInstance.collectDeviceIdentifiers()
        }

        /**
         * For a logged-in user, an already configured SDK is only re-identified; otherwise it is
         * configured with the user ID and debug logging on. Without a login it is configured with
         * no app user ID, whether or not it was configured before.
         */
        fun configure(context: Context, userStorage: UserStorage) {

            if (userStorage.isLoggedIn()) {
                val userId = userStorage.userId.toString()
                if (Purchases.isConfigured) {
                    identify(userStorage)
                } else {
                    Purchases.debugLogsEnabled = true
                    Purchases.configure(
                        PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY")
                            .appUserID(userId).build()
                    )
                }
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "SUBSCRIPTIONS: Configure user=$userId")
                }
            } else {
                Purchases.configure(
                    PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY")
                        .build()
                )
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "SUBSCRIPTIONS: Configure user=null")
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so the two flags are overwritten here. The
     * canMakePayments callback can arrive after this block and then replaces the assumed true
     * value.
     */
    init {
        if (Timber.treeCount > 0) {
            Timber.d(null as Throwable?, "SUBSCRIPTIONS: init")
        }
        configure(appContext, userStorage)
        Purchases.canMakePayments(
            appContext,
            features = listOf(BillingFeature.SUBSCRIPTIONS),
            callback = { canMakePayments ->
                if (Timber.treeCount > 0) {
                    Timber.d(null as Throwable?, "SUBSCRIPTIONS: canMakePayments=$canMakePayments")
                }
                this@SubscriptionManager.canMakePayments = canMakePayments
            }
        )
        // assume billing and an active subscription until the callbacks and checkSubscriptions update them
        canMakePayments = true
        isSubscriptionActive = true
    }
}
