/*
 * Drives a discounted paywall screen. loadData fetches one named offering, picks monthly, annual
 * and lifetime packages by identifier substring, builds priced list items with trial or intro
 * descriptions, and hands them to the view. Select, expand, subscribe, restore and close actions
 * update selectedType or isExpanded, call the view, and log a paywall interaction tagged with
 * origin and selectedType. Purchase and restore run in fresh main-dispatcher coroutines and show
 * the loading indicator around the call. The package fields and priceWithoutDiscount are only
 * filled once loadData has found the offering.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers

import android.app.Activity
import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.subscription.features.PremiumFeature
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesErrorCode
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds per-screen state: the chosen plan, the expanded flag and the three packages; view may be
 * null, so every view call is null-safe.
 */
class BlackFridayPaywallPresenter @Inject constructor(
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    @LanguageContext private val context: Context
) : BaseFragmentPresenter<BlackFridayPaywallView>() {

    /**
     * Stays null until init is called, and every analytics call passes it as-is.
     */
    private var origin: PurchaseOrigin? = null
    /**
     * Offering id looked up in loadData; if the offerings hold no offering with this id, loadData
     * ends without updating the view or showing an error.
     */
    private val offeringType = "black_friday_discount_7d_trial"

    private var isExpanded = false
    /**
     * Starts as ANNUAL, so the first setSubscriptionSelected call and any purchase made before a
     * selection use the annual package.
     */
    private var selectedType: SubscriptionType = SubscriptionType.ANNUAL

    /**
     * All three stay null until loadData finds the offering; a null selected package makes
     * onSubscribeClick log PURCHASE and do nothing else.
     */
    private var monthlyPackage: Package? = null
    private var annualPackage: Package? = null
    private var lifetimePackage: Package? = null

    /**
     * Empty until getAnnualItemDescription runs with a non-null annual package; it then holds
     * twice the annual full price, formatted with the currency symbol.
     */
    var priceWithoutDiscount: String = ""

    /**
     * Each call starts a new scope that no lifecycle cancels; the returned Job lets the caller
     * cancel or join it. A non-success result is cast to PurchaseErrorResult, so any other failure
     * type would throw a ClassCastException.
     */
    fun loadData(): Job = CoroutineScope(Dispatchers.Main).launch {
        val offeringsResult = subscriptionManager.getOfferings()

        if (!offeringsResult.isSuccess()) {
            val errorResult = offeringsResult as SubscriptionManager.PurchaseErrorResult
            view?.showErrorDialog(errorResult)
            return@launch
        }

        val offering = (offeringsResult as SubscriptionManager.OfferingsResult).offerings.getOffering(offeringType)
        if (offering != null) {
            val packages = offering.availablePackages

            // Takes the first package whose identifier contains the substring; none yields null,
            // and that plan gets an empty price and description.
            monthlyPackage = packages.firstOrNull { it.identifier.contains("monthly") }
            annualPackage = packages.firstOrNull { it.identifier.contains("annual") }
            lifetimePackage = packages.firstOrNull { it.identifier.contains("lifetime") }

            // The fields must be assigned before this point because getSelectedTrialPeriod below
            // reads them rather than the locals.
            processSubscriptionListItems(monthlyPackage, annualPackage, lifetimePackage)

            val selectedTrialPeriod = getSelectedTrialPeriod(subscriptionManager.customerInfo)
            view?.setSubscriptionSelected(selectedType, selectedTrialPeriod)
        }
    }

    private suspend fun processSubscriptionListItems(monthlyPackage: Package?, annualPackage: Package?, lifetimePackage: Package?) {
        // Awaited before customerInfo is read, so the descriptions use whatever customer state
        // this call leaves.
        subscriptionManager.checkSubscriptions()
        val customerInfo = subscriptionManager.customerInfo

        // A null package gives an empty price, and the description helpers return null, which
        // becomes an empty string.
        val monthly = SubscriptionListItem(
            context.getString(R.string.subscription_promo_monthly_title),
            monthlyPackage?.let { getFormattedPrice(it) } ?: "",
            getMonthlyItemDescription(monthlyPackage, customerInfo) ?: ""
        )

        val annual = SubscriptionListItem(
            context.getString(R.string.subscription_promo_annual_title),
            annualPackage?.let { getFormattedPrice(it) } ?: "",
            getAnnualItemDescription(annualPackage, customerInfo) ?: ""
        )

        val lifetime = SubscriptionListItem(
            context.getString(R.string.subscription_promo_lifetime_title),
            lifetimePackage?.let { getFormattedPrice(it) } ?: "",
            getLifetimeItemDescription()
        )

        view?.setSubscriptions(monthly, annual, lifetime)
    }

    /**
     * Prefers the intro-phase price: with an intro of 19.99 and a full price of 39.99, the item
     * shows the 19.99 string; a null or blank intro price falls back to the full price.
     */
    private fun getFormattedPrice(pkg: Package): String {
        val price = pkg.product.defaultOption?.introPhase?.price?.formatted
        val fullPrice = pkg.product.price.formatted
        return if (price.isNullOrBlank()) fullPrice else price
    }

    /**
     * Returns null when there is no default option, free phase or period; otherwise parseDuration
     * with one cycle, so a P7D free phase becomes the day plural for 7.
     */
    private fun getTrialPeriodString(pkg: Package, context: Context): String? {
        val billingPeriodIso = pkg
            .product
            .defaultOption
            ?.freePhase
            ?.billingPeriod
            ?.iso8601 ?: return null

        return parseDuration(
            iso8601 = billingPeriodIso,
            context = context
        )
    }

    /**
     * Returns an empty string when there is no intro price or it matches the full-price-phase
     * price, and null when the intro phase has no period. Otherwise the period is scaled by the
     * cycle count: P1M over 3 cycles gives the month plural for 3.
     */
    private fun getIntroductoryPeriodString(pkg: Package, context: Context): String? {
        val price = pkg
            .product
            .defaultOption
            ?.fullPricePhase
            ?.price
            ?.formatted

        val introPrice = pkg
            .product
            .defaultOption
            ?.introPhase
            ?.price
            ?.formatted

        // If the full-price phase is missing, price is null, so any non-blank intro price still
        // passes this check.
        if (introPrice.isNullOrBlank() || price == introPrice) return ""

        val billingPeriodIso = pkg
            .product
            .defaultOption
            ?.introPhase
            ?.billingPeriod
            ?.iso8601 ?: return null

        // A missing cycle count becomes 0, which makes parseDuration return null, and the caller
        // then falls through to the trial text.
        val billingCycleCount = pkg.product.defaultOption?.introPhase?.billingCycleCount ?: 0

        return parseDuration(
            iso8601 = billingPeriodIso,
            context = context,
            billingCycleCount = billingCycleCount
        )
    }

    /**
     * Picks the text in the order intro offer, then free trial, then the no-trial string; a null
     * package returns null.
     */
    private fun getMonthlyItemDescription(pkg: Package?, customerInfo: CustomerInfo?): String? {
        if (pkg == null) return null

        var trialPeriod: String? = getTrialPeriodString(pkg, context)
        var introductoryPeriod: String? = getIntroductoryPeriodString(pkg, context)

        // The == true test keeps both offers when customerInfo or its SKU set is null; a customer
        // who already bought this SKU gets the no-trial text.
        if (customerInfo?.allPurchasedSkus?.contains(pkg.product.sku) == true) {
            trialPeriod = null
            introductoryPeriod = null
        }

        return when {
            !introductoryPeriod.isNullOrBlank() -> context.getString(
                R.string.subscription_promo_monthly_desc_intro,
                introductoryPeriod,
                pkg.product.defaultOption?.introPhase?.price?.formatted,
                pkg.product.price.formatted
            )

            !trialPeriod.isNullOrBlank() -> context.getString(
                R.string.subscription_promo_monthly_desc,
                trialPeriod
            )

            else -> context.getString(R.string.subscription_promo_monthly_desc_no_trial)
        }
    }

    /**
     * Same order and already-bought rule as the monthly description, plus per-month figures; as a
     * side effect it overwrites priceWithoutDiscount.
     */
    private fun getAnnualItemDescription(pkg: Package?, customerInfo: CustomerInfo?): String? {
        if (pkg == null) return null

        var trialPeriod: String? = getTrialPeriodString(pkg, context)
        var introductoryPeriod: String? = getIntroductoryPeriodString(pkg, context)

        if (customerInfo?.allPurchasedSkus?.contains(pkg.product.sku) == true) {
            trialPeriod = null
            introductoryPeriod = null
        }

        // Micros become units by dividing by a million: 39_990_000 becomes 39.99.
        val priceAmountMicros = pkg.product.price.amountMicros
        // A missing intro price gives 0, so monthlyDiscountedPrice would read 0.00, but it is only
        // shown in the intro branch, which needs a non-blank intro price.
        val priceIntroAmountMicros = pkg.product.defaultOption?.introPhase?.price?.amountMicros ?: 0L

        // Uses the full price, so 39.99 gives 79.98 with the currency symbol.
        priceWithoutDiscount = getPriceWithoutDiscount(
            locale = Locale.getDefault(),
            priceAmount = priceAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )
        // Spreads the full annual price over 12 months: 39.99 / 12 = 3.3325, shown as 3.33.
        val monthlyPrice = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = priceAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )
        // Uses the intro amount but takes its currency and symbol placement from the full price.
        val monthlyDiscountedPrice = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = priceIntroAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )

        return when {
            !introductoryPeriod.isNullOrBlank() -> context.getString(
                R.string.subscription_promo_annual_desc_intro,
                introductoryPeriod,
                pkg.product.defaultOption?.introPhase?.price?.formatted,
                monthlyDiscountedPrice,
                pkg.product.price.formatted
            )

            !trialPeriod.isNullOrBlank() -> context.getString(
                R.string.subscription_promo_annual_desc,
                monthlyPrice,
                trialPeriod
            )

            else -> context.getString(
                R.string.subscription_promo_annual_desc_no_trial,
                monthlyPrice
            )
        }
    }

    private fun getLifetimeItemDescription(): String {
        return context.getString(R.string.subscription_promo_lifetime_desc)
    }

    /**
     * Reports only the free-trial length, not the intro offer, for the plan held in selectedType;
     * an already-bought SKU, a missing package, or a lifetime or weekly selection gives null.
     */
    private fun getSelectedTrialPeriod(customerInfo: CustomerInfo?): String? {
        return when (selectedType) {
            SubscriptionType.MONTHLY -> {
                // contains receives a nullable SKU, so a null monthlyPackage checks for null in
                // the set; a missing set or customerInfo falls to the else branch.
                if (customerInfo?.allPurchasedSkus?.contains(monthlyPackage?.product?.sku) == true) {
                    null
                } else {
                    monthlyPackage?.let { getTrialPeriodString(it, context) }
                }
            }

            SubscriptionType.ANNUAL -> {
                if (customerInfo?.allPurchasedSkus?.contains(annualPackage?.product?.sku) == true) {
                    null
                } else {
                    annualPackage?.let { getTrialPeriodString(it, context) }
                }
            }

            else -> null
        }
    }

    /**
     * Logs CLOSE with the current selection before asking the view to close.
     */
    fun onCloseClick() {
        analyticsManager.logPaywallInteraction(
            interaction = AnalyticsManager.PaywallInteraction.CLOSE,
            origin = origin,
            type = selectedType
        )
        view?.close()
    }

    /**
     * Flips the flag and passes it to the view; ALL_PLANS is logged only on expanding, never on
     * collapsing.
     */
    fun onToggleExpandClick() {
        isExpanded = !isExpanded
        view?.setSubscriptionsExpanded(isExpanded)

        if (isExpanded) {
            analyticsManager.logPaywallInteraction(
                interaction = AnalyticsManager.PaywallInteraction.ALL_PLANS,
                origin = origin,
                type = selectedType
            )
        }
    }

    /**
     * Recomputes the trial text for the new plan so the view updates selection and trial together.
     */
    fun onSubscriptionSelected(type: SubscriptionType) {
        selectedType = type
        val selectedTrialPeriod = getSelectedTrialPeriod(subscriptionManager.customerInfo)
        view?.setSubscriptionSelected(selectedType, selectedTrialPeriod)
    }

    /**
     * PURCHASE is logged before the package lookup, so it is logged even when no package is found.
     */
    fun onSubscribeClick(activity: Activity) {
        analyticsManager.logPaywallInteraction(
            interaction = AnalyticsManager.PaywallInteraction.PURCHASE,
            origin = origin,
            type = selectedType
        )

        val pkg = getSelectedPackage()
        if (pkg != null) {
            view?.toggleLoading(true)
            CoroutineScope(Dispatchers.Main).launch {
                val result = subscriptionManager.purchaseProduct(
                    activity = activity,
                    pkg = pkg
                )
                if (result.isSuccess()) {
                    // Passes true when the bought package has a free phase, whether or not this
                    // customer got it.
                    view?.closePurchased(pkg.product.defaultOption?.freePhase != null)
                    analyticsManager.logPaywallInteraction(
                        interaction = AnalyticsManager.PaywallInteraction.SUCCESS,
                        origin = origin,
                        type = selectedType
                    )
                } else {
                    // The failed result is cast to ErrorResult for the dialog before the error
                    // kind is checked.
                    view?.showErrorDialog(result as ErrorResult)

                    val logInteraction =
                        if (result is SubscriptionManager.PurchaseErrorResult && result.error.code == PurchasesErrorCode.PurchaseCancelledError) {
                            AnalyticsManager.PaywallInteraction.CANCEL
                        } else {
                            AnalyticsManager.PaywallInteraction.FAIL
                        }

                    analyticsManager.logPaywallInteraction(
                        interaction = logInteraction,
                        origin = origin,
                        type = selectedType
                    )
                }
                // Runs after either branch, so the loading indicator is hidden on both success and
                // failure.
                view?.toggleLoading(false)
            }
        }
    }

    private fun getSelectedPackage(): Package? {
        return when (selectedType) {
            SubscriptionType.MONTHLY -> monthlyPackage
            SubscriptionType.ANNUAL -> annualPackage
            // This screen has no weekly package, so a WEEKLY selection makes subscribing a no-op.
            SubscriptionType.WEEKLY -> null
            SubscriptionType.LIFETIME -> lifetimePackage
        }
    }

    fun onRestorePurchaseClick() {
        analyticsManager.logPaywallInteraction(
            interaction = AnalyticsManager.PaywallInteraction.RESTORE,
            origin = origin,
            type = selectedType
        )

        view?.toggleLoading(true)
        // Same flow as purchasing, but success always passes false to closePurchased and every
        // failure logs FAIL.
        CoroutineScope(Dispatchers.Main).launch {
            val result = subscriptionManager.restorePurchases()
            if (result.isSuccess()) {
                view?.closePurchased(false)
                analyticsManager.logPaywallInteraction(
                    interaction = AnalyticsManager.PaywallInteraction.SUCCESS,
                    origin = origin,
                    type = selectedType
                )
            } else {
                view?.showErrorDialog(result as ErrorResult)
                analyticsManager.logPaywallInteraction(
                    interaction = AnalyticsManager.PaywallInteraction.FAIL,
                    origin = origin,
                    type = selectedType
                )
            }
            view?.toggleLoading(false)
        }
    }

    /**
     * The list starts with a null entry; the first feature has false as its flag and the rest
     * true.
     */
    fun getFeatures(): List<PremiumFeature?> {
        return listOf(
            null,
            PremiumFeature(R.string.subscription_promo_feature_0, false),
            PremiumFeature(R.string.subscription_promo_feature_1, true),
            PremiumFeature(R.string.subscription_promo_feature_2, true),
            PremiumFeature(R.string.subscription_promo_feature_3, true),
            PremiumFeature(R.string.subscription_promo_feature_4, true),
            PremiumFeature(R.string.subscription_promo_feature_mood_tracking, true),
            PremiumFeature(R.string.subscription_promo_feature_widget, true)
        )
    }

    /**
     * Sets the origin that the analytics calls of all later actions report.
     */
    fun init(purchaseOrigin: PurchaseOrigin?) {
        origin = purchaseOrigin
    }

    companion object {
        /**
         * Returns null for a non-positive cycle count, a blank or unparseable string, or a period
         * with no positive year, month or day part. Each part is multiplied by the count: P1Y2M
         * over 2 cycles gives the year plural for 2 and the month plural for 4, joined by a space.
         * Period.parse turns weeks into days, so P1W counts as 7 days.
         */
        private fun parseDuration(iso8601: String, context: Context, billingCycleCount: Int = 1): String? {
            if (billingCycleCount <= 0) return null
            if (iso8601.isBlank()) return null

            val period: Period = try {
                Period.parse(iso8601)
            } catch (_: DateTimeParseException) {
                return null
            }

            val parts = mutableListOf<String>()

            if (period.years > 0) {
                parts.add(context.resources.getQuantityString(R.plurals.time_unit_year, period.years * billingCycleCount, period.years*billingCycleCount))
            }

            if (period.months > 0) {
                parts.add(context.resources.getQuantityString(R.plurals.time_unit_month, period.months * billingCycleCount, period.months*billingCycleCount))
            }

            if (period.days > 0) {
                parts.add(context.resources.getQuantityString(R.plurals.time_unit_day, period.days * billingCycleCount, period.days*billingCycleCount))
            }

            return if (parts.isEmpty()) null else parts.joinToString(" ")
        }

        private fun getMonthlyPrice(
            locale: Locale,
            priceAmount: Double?,
            currency: String,
            formattedFullPrice: String
        ): String {
            // A null amount is treated as zero.
            val amount = priceAmount ?: 0.0

            val perMonth = amount / 12

            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 code.
            val currencySymbol = Currency
                .getInstance(currency)
                .getSymbol(locale)

            // A formatted price that starts with a digit puts the symbol after the number: 3.33 in
            // euros in a French locale gives "3,33 €" with a non-breaking space; otherwise the
            // symbol comes first, as in "$ 3.33".
            val isPriceFirst = formattedFullPrice.firstOrNull()?.isDigit() == true

            return if (isPriceFirst) {
                "%.2f\u00A0%s".format(locale, perMonth, currencySymbol)
            } else {
                "%s\u00A0%.2f".format(locale, currencySymbol, perMonth)
            }
        }

        // The undiscounted price is shown as twice the offered price
        private fun getPriceWithoutDiscount(
            locale: Locale,
            priceAmount: Double?,
            currency: String,
            formattedFullPrice: String
        ): String {
            val amount = priceAmount ?: 0.0

            // Doubles the whole amount without dividing by months: 39.99 becomes 79.98.
            val perMonth = amount * 2

            val currencySymbol = Currency
                .getInstance(currency)
                .getSymbol(locale)

            // Same placement rule as getMonthlyPrice: a leading digit in the formatted full price
            // puts the symbol after the number.
            val isPriceFirst = formattedFullPrice.firstOrNull()?.isDigit() == true

            return if (isPriceFirst) {
                "%.2f\u00A0%s".format(locale, perMonth, currencySymbol)
            } else {
                "%s\u00A0%.2f".format(locale, currencySymbol, perMonth)
            }
        }
    }
}
