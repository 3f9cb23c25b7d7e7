/*
 * Loads the customer's subscription state and turns the first active entitlement into display
 * values for a SettingsSubscriptionView: period label, renewal title and date, subscribed-since
 * date, lifetime flag and error text. loadData disables input, awaits checkSubscriptions on a
 * main-thread coroutine, stores the entitlement and re-enables input whether the check succeeds or
 * fails. onManageSubscriptionClick reads that stored entitlement, so it does nothing until a
 * successful load has found one.
 */
package com.lordarex.zenvotia3.ui.settings.subscription

import android.content.Context
import android.net.Uri
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsSubscriptionPresenter @Inject constructor(
    private val locale: Locale,
    private val subscriptionManager: SubscriptionManager,
    @LanguageContext private val context: Context
) : BaseFragmentPresenter<SettingsSubscriptionView>() {

    /**
     * Written by loadData and read by onManageSubscriptionClick; a failed load leaves whatever
     * value an earlier load stored.
     */
    private var activeEntitlement: EntitlementInfo? = null

    fun loadData() {
        view?.setInputEnabled(false)

        CoroutineScope(Dispatchers.Main).launch {
            val checkSubscriptions = subscriptionManager.checkSubscriptions()
            if (checkSubscriptions.isSuccess()) {
                val result = checkSubscriptions as SubscriptionManager.CustomerInfoSuccessResult
                // With several active entitlements, only the first in the map's iteration order is
                // shown.
                activeEntitlement = result.purchaserInfo.entitlements.active.values.firstOrNull()

                if (activeEntitlement != null) {
                    view?.let {
                        // Only NORMAL periods are labelled from the product identifier; trials get
                        // their own label and any other period type gets a generic active label.
                        val periodText = when (activeEntitlement!!.periodType) {
                            PeriodType.NORMAL -> getSubscriptionPeriodText(activeEntitlement!!.productIdentifier)
                            PeriodType.TRIAL -> context.getString(R.string.settings_subscription_summary_free_trial)
                            else -> context.getString(R.string.settings_subscription_summary_active)
                        }

                        it.setPeriod(periodText)
                    }

                    // A known expiration date picks renews-on or expires-on by willRenew; without
                    // one the screen shows does-not-renew with an empty date.
                    if (activeEntitlement!!.expirationDate != null) {

                        view?.setRenewsOnTitle(
                            if (activeEntitlement!!.willRenew)
                                R.string.settings_subscription_title_renews_on
                            else R.string.settings_subscription_summary_expires_on
                        )

                        view?.let {
                            // Epoch milliseconds are read in UTC, so near midnight the shown day
                            // can differ from the user's local day.
                            it.setRenewsOnDate(
                                DateTime.forInstant(
                                    activeEntitlement!!.expirationDate!!.time,
                                    TimeUtils.tzUtc
                                ).format(
                                    context
                                        .getString(R.string.settings_summary_subscription_date_format),
                                    locale
                                )
                            )
                        }
                    } else {
                        view?.setRenewsOnTitle(R.string.settings_subscription_summary_does_not_renew)
                        view?.setRenewsOnDate("")
                    }

                    view?.let {
                        it.setSubscribedSinceDate(
                            DateTime.forInstant(
                                activeEntitlement!!.originalPurchaseDate.time,
                                TimeUtils.tzUtc
                            ).format(
                                context
                                    .getString(R.string.settings_summary_subscription_date_format),
                                locale
                            )
                        )
                    }
                }

                // Also runs when no entitlement is active, which resets the lifetime flag to false
                // and clears the error.
                view?.setIsLifetimePurchase(activeEntitlement?.isLifetime() ?: false)
                if (activeEntitlement?.billingIssueDetectedAt != null)
                    view?.setError(context.getString(R.string.settings_subscription_error))
                else
                    view?.setError(null)
                view?.setInputEnabled(true)
            } else {
                // Any non-success result is cast to PurchaseErrorResult, and its error message is
                // shown as is.
                view?.setError((checkSubscriptions as SubscriptionManager.PurchaseErrorResult).error.message)

                view?.setInputEnabled(true)
            }
        }
    }

    /**
     * Substrings are tested in order, so "pro_annual" yields the annual title and an identifier
     * with no match shows N/A.
     */
    private fun getSubscriptionPeriodText(identifier: String): String {
        return when {
            identifier.contains("monthly") -> context.getString(R.string.subscription_promo_monthly_title)
            identifier.contains("annual") -> context.getString(R.string.subscription_promo_annual_title)
            identifier.contains("lifetime") -> context.getString(R.string.settings_subscription_summary_lifetime)
            else -> "N/A"
        }
    }

    fun onManageSubscriptionClick() {
        if (activeEntitlement != null)
            view?.navigateToManageSubscriptions(
                activeEntitlement!!.store,
                subscriptionManager.customerInfo?.managementURL.normalizeManagementUrl()
            )
    }

    // Store links are kept as they are; other non-http schemes are rewritten to https.
    private fun Uri?.normalizeManagementUrl(): Uri? {
        if (this == null) return null
        if (this.scheme?.startsWith("market") == true) return this
        // http and https links pass unchanged; any other scheme, e.g. "itms-apps", is replaced by
        // "https" on the full string.
        return if (this.scheme?.startsWith("http") != false) {
            this
        } else {
            if (this.scheme == null) {
                Uri.parse("https:$schemeSpecificPart")
            } else {
                Uri.parse(this.toString().replaceFirst(this.scheme!!, "https"))
            }
        }
    }
}

/**
 * A null receiver yields false, which loadData relies on when no entitlement is active.
 */
fun EntitlementInfo?.isLifetime(): Boolean =
    this != null && productIdentifier.contains("lifetime")
