/*
 * Checks that SubscriptionManager reports no active subscription until Purchases holds an
 * entitlement, and reports one once checkSubscriptions runs again after the grant. The test builds
 * a logged-in UserCompatibleStorage and hands it to the manager with no-op Firebase proxies and a
 * fresh refresh bus. It reads hasActiveSubscription after each check, so the result follows the
 * latest check and not the grant alone.
 */
package com.lordarex.zenvotia3.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.bus.UserImageUpdatedBus
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.proxy.FirebaseAnalyticsProxy
import com.lordarex.zenvotia3.proxy.FirebaseCrashlyticsProxy
import com.lordarex.zenvotia3.storage.user.UserCompatibleStorage
import standin.AndroidKeyStoreStandIn
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {

    /** Firebase needs the app's google-services setup, which this host lacks; the reports go nowhere here. */
    private val crashlytics = object : FirebaseCrashlyticsProxy {
        override fun setCrashlyticsCollectionEnabled(isCrashlyticsCollectionEnable: Boolean) {}
        override fun log(message: String) {}
        override fun recordException(t: Throwable) {}
        override fun setUserId(identifier: String) {}
        override fun setCustomKey(userIdKey: String, userIdLong: Long) {}
    }
    private val analytics = object : FirebaseAnalyticsProxy {
        override fun setAnalyticsCollectionEnabled(isAnalyticsCollectionEnable: Boolean) {}
        override fun setUserProperty(userIdLong: String, userId: String) {}
        override fun setUserId(userName: String) {}
    }

    @Test
    fun unpaidUnlessATestGrantsAnEntitlement() = runBlocking {
        // The key store must be installed before UserCompatibleStorage is built, because the
        // storage is created with it.
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val userStorage = UserCompatibleStorage(context, PrefModule().provideUserPref(), UserImageUpdatedBus(), UserAdminStatusUpdated())
        // A token and a user id make the storage count as logged in, and both are set before the
        // manager is built.
        userStorage.accessToken = "token"
        userStorage.userId = 7
        val manager = SubscriptionManager(context, userStorage, crashlytics, analytics, RefreshTimelineRecordsBus())

        // Nothing has been granted in this sandbox yet, so the first check must find no active
        // entitlement.
        manager.checkSubscriptions()
        assertFalse(manager.hasActiveSubscription())

        val now = Date()
        // The grant is marked active and ends 86,400,000 ms, one day, after now; the second
        // checkSubscriptions call is what lets hasActiveSubscription see it.
        Purchases.sharedInstance.grantEntitlementForTesting(EntitlementInfo("pro", true, true, PeriodType.NORMAL, now, now,
            Date(now.time + 86_400_000), Store.PLAY_STORE, "annual", true, null, null))
        manager.checkSubscriptions()
        assertTrue(manager.hasActiveSubscription())
    }
}
