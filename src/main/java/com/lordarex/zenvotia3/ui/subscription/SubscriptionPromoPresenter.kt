/*
 * Drives a subscription paywall screen. It picks a store offering for the user's promo variant,
 * splits it into monthly, annual and lifetime packages, builds a price and trial description for
 * each, and passes them to the attached view. The offering identifier is resolved once, on an IO
 * coroutine started at construction, and loadData waits for it before fetching offerings. Until
 * loadData finishes, the package fields stay null. The selection, expand, subscribe, restore and
 * close handlers all read the same selected type and packages, and they log paywall interactions
 * tagged with the origin set by init.
 */
package com.lordarex.zenvotia3.ui.subscription

import android.app.Activity
import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps the fetched packages, the selected plan and the expanded state between view callbacks.
 * Every view call goes through a nullable view reference, so calls made while no view is attached
 * do nothing.
 */
class SubscriptionPromoPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    @LanguageContext private val context: Context
) : BaseFragmentPresenter<SubscriptionPromoView>() {

    /**
     * Passed to every analytics call as the paywall source. It is null until init runs.
     */
    private var origin: PurchaseOrigin? = null

    // Identifier of the offering to show, depending on the promo variant of the user
    private val offeringType: Deferred<String> = CoroutineScope(Dispatchers.IO).async {
        // Only promo variant 2 is special. A user whose subscription was cancelled and has expired
        // gets promo2_discount, and other users get promo2. Any other value falls back to
        // default_nov21. This runs once, so later changes to the stored variant are not picked up
        // by this presenter.
        when (userStorage.v2PromoOffer) {
            2 -> if (subscriptionManager.hasCancelledAndExpiredSubscription()) {
                "promo2_discount"
            } else {
                "promo2"
            }
            else -> {
                "default_nov21"
            }
        }
    }

    /**
     * Set by loadData from the chosen offering. Each stays null when the offering has no package
     * with the matching identifier, and getSelectedPackage then returns null for that plan.
     */
    private var lifetimePackage: Package? = null
    private var monthlyPackage: Package? = null
    private var annualPackage: Package? = null
    /**
     * Starts collapsed and flips on every toggle.
     */
    private var isExpanded: Boolean = false
    /**
     * Formatted doubled annual price. It is overwritten each time the annual description is built
     * and stays empty if no annual package was ever processed.
     */
    var priceWithoutDiscount: String = ""

    /**
     * Annual is preselected, and loadData reports it to the view once the list is built.
     */
    private var selectedType: SubscriptionType = SubscriptionType.ANNUAL
    /**
     * Shows loading, waits for the offering identifier, then fetches offerings on the main
     * dispatcher. A current offering whose identifier contains black_friday or single, ignoring
     * case, goes to showBlackFriday and returns before toggleLoading(false) is reached. If the
     * named offering is absent, no packages or items are set and only the loading indicator is
     * hidden.
     */
    fun loadData() {
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.Main).launch {
            val type = offeringType.await()
            val offeringsResult = subscriptionManager.getOfferings()
            if (offeringsResult.isSuccess()) {
                // The cast depends on isSuccess meaning the result is an OfferingsResult. The
                // failure branch likewise casts to PurchaseErrorResult.
                val offerings = (offeringsResult as SubscriptionManager.OfferingsResult).offerings
                if (offerings.current?.identifier?.contains("black_friday", true) == true) {
                    view?.showBlackFriday()
                    return@launch
                }
                if (offerings.current?.identifier?.contains("single", true) == true) {
                    view?.showBlackFriday()
                    return@launch
                }
                val offering = offerings.getOffering(type)
                if (offering != null) {
                    // Packages are matched by exact identifier, using getIdentifier with the
                    // offering type, and the first match is kept.
                    lifetimePackage = offering.availablePackages.firstOrNull { it.identifier == SubscriptionType.LIFETIME.getIdentifier(type) }
                    monthlyPackage = offering.availablePackages.firstOrNull { it.identifier == SubscriptionType.MONTHLY.getIdentifier(type) }
                    annualPackage = offering.availablePackages.firstOrNull { it.identifier == SubscriptionType.ANNUAL.getIdentifier(type) }

                    processSubscriptionListItems(
                        monthly = monthlyPackage,
                        annual = annualPackage,
                        lifetime = lifetimePackage
                    )
                    // Sent after the list so the view marks the preselected plan with its trial
                    // text. The text is null when the user already bought that plan.
                    view?.setSubscriptionSelected(
                        type = selectedType,
                        trialPeriodString = getSelectedTrialPeriod(subscriptionManager.customerInfo)
                    )
                }
            } else {
                val errorResult = offeringsResult as SubscriptionManager.PurchaseErrorResult
                view?.showErrorDialog(errorResult)
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e("Get offerings failed ${errorResult.error}")
                }
            }
            view?.toggleLoading(false)
        }
    }

    /**
     * Refreshes subscriptions before reading customerInfo, so the descriptions can drop trial and
     * intro offers on products the user already bought. A missing package yields an item with an
     * empty price and an empty description. The lifetime description is fixed text either way.
     */
    private suspend fun processSubscriptionListItems(
        monthly: Package?,
        annual: Package?,
        lifetime: Package?
    ) {
        subscriptionManager.checkSubscriptions()
        val customerInfo = subscriptionManager.customerInfo
        val monthlyItem = SubscriptionListItem(
            title = context.getString(R.string.subscription_promo_monthly_title),
            formattedPrice = monthly?.let { getFormattedPrice(it) } ?: "",
            description = getMonthlyItemDescription(monthly, customerInfo) ?: ""
        )
        val annualItem = SubscriptionListItem(
            title = context.getString(R.string.subscription_promo_annual_title),
            formattedPrice = annual?.let { getFormattedPrice(it) } ?: "",
            description = getAnnualItemDescription(annual, customerInfo) ?: ""
        )
        val lifetimeItem = SubscriptionListItem(
            title = context.getString(R.string.subscription_promo_lifetime_title),
            formattedPrice = lifetime?.let { getFormattedPrice(it) } ?: "",
            description = getLifetimeItemDescription()
        )
        view?.setSubscriptions(
            monthlyItem,
            annualItem,
            lifetimeItem
        )
    }

    /**
     * Prefers a non-blank intro phase price. For example, with an intro price of 19.99 and a
     * regular price of 39.99, the item shows 19.99. Otherwise it falls back to the regular price.
     */
    private fun getFormattedPrice(pkg: Package) =
        when {
            pkg.product.defaultOption?.introPhase?.price?.formatted.isNullOrBlank() == false ->
                pkg.product.defaultOption?.introPhase?.price?.formatted
            else ->
                pkg.product.price.formatted
        }

    /**
     * Builds the free-trial length from the ISO-8601 billing period. For example, P1W parses to 7
     * days and yields the day plural for 7. The result is null when there is no free phase or
     * parseDuration rejects the period.
     */
    private fun getTrialPeriodString(pkg: Package, context: Context) =
        pkg.product.defaultOption?.freePhase?.billingPeriod?.iso8601?.let { iso ->
            parseDuration(iso = iso, context = context)
        }

    /**
     * Returns empty when there is no real intro discount, meaning the intro price is blank or
     * equals the full price; two missing prices also count as equal. Otherwise the intro period is
     * scaled by its cycle count, so P1M with 3 cycles gives 3 months. A missing count becomes 0,
     * which parseDuration turns into null.
     */
    private fun getIntroductoryPeriodString(pkg: Package, context: Context) =
        when (
            pkg.product.defaultOption?.fullPricePhase?.price?.formatted
                == pkg.product.defaultOption?.introPhase?.price?.formatted
                || pkg.product.defaultOption?.introPhase?.price?.formatted.isNullOrBlank()
        ) {
            true -> ""
            false -> pkg.product.defaultOption?.introPhase?.billingPeriod?.iso8601?.let { iso ->
                parseDuration(
                    iso = iso,
                    context = context,
                    multiplier = pkg.product.defaultOption?.introPhase?.billingCycleCount ?: 0
                )
            }
        }

    private fun getMonthlyItemDescription(
        pkg: Package?,
        customerInfo: CustomerInfo?
    ): String? {
        // A null package gives null, and the caller substitutes an empty description.
        pkg ?: return null
        var introductoryPeriod = getIntroductoryPeriodString(pkg, context)
        var trialPeriod = getTrialPeriodString(pkg, context)
        // Anyone who already bought this SKU loses the intro and trial text, so they see the
        // no-trial description.
        if (customerInfo?.allPurchasedSkus.orEmpty().contains(pkg.product.sku)) {
            introductoryPeriod = null
            trialPeriod = null
        }
        // An intro offer wins over a free trial. The intro string receives the period, the intro
        // price and the full price, in that order.
        return when {
            introductoryPeriod.isNullOrBlank() == false ->
                context.getString(
                    R.string.subscription_promo_monthly_desc_intro,
                    introductoryPeriod,
                    pkg.product.defaultOption?.introPhase?.price?.formatted,
                    pkg.product.price.formatted
                )
            trialPeriod.isNullOrBlank() == false ->
                context.getString(
                    R.string.subscription_promo_monthly_desc,
                    trialPeriod
                )
            else ->
                context.getString(
                    R.string.subscription_promo_monthly_desc_no_trial
                )
        }
    }

    private fun getAnnualItemDescription(
        pkg: Package?,
        customerInfo: CustomerInfo?
    ): String? {
        pkg ?: return null
        var introductoryPeriod = getIntroductoryPeriodString(pkg, context)
        var trialPeriod = getTrialPeriodString(pkg, context)
        if (customerInfo?.allPurchasedSkus.orEmpty().contains(pkg.product.sku)) {
            introductoryPeriod = null
            trialPeriod = null
        }
        // Prices arrive in micros, so dividing by a million gives the currency amount. For
        // example, 59_990_000 micros is 59.99.
        val priceAmountMicros = pkg.product.price.amountMicros
        // This zero occurs only when there is no intro price, and in that case the intro branch
        // below is never taken, because it needs a non-blank intro price.
        val discountAmountMicros = pkg.product.defaultOption?.introPhase?.price?.amountMicros ?: 0L
        // Side effect: updates the public field while building the description. For example, 59.99
        // becomes 119.98 with the currency symbol.
        priceWithoutDiscount = getPriceWithoutDiscount(
            locale = Locale.getDefault(),
            priceAmount = priceAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )
        // Spreads the yearly price over 12 months. For example, 59.99 / 12 is 4.999, which formats
        // as 5.00 at two decimals.
        val monthlyPrice = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = priceAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )
        // Spreads the intro price over 12 months. For example, 29.99 gives 2.50. The full-price
        // string is passed only to decide where the symbol goes.
        val monthlyPriceAfterDiscount = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = discountAmountMicros / 1_000_000.0,
            currency = pkg.product.price.currencyCode,
            formattedFullPrice = pkg.product.price.formatted
        )
        // The intro string gets the period, the intro price, the intro monthly price and the full
        // price. The trial and no-trial strings get the full-price monthly figure instead.
        return when {
            introductoryPeriod.isNullOrBlank() == false ->
                context.getString(
                    R.string.subscription_promo_annual_desc_intro,
                    introductoryPeriod,
                    pkg.product.defaultOption?.introPhase?.price?.formatted,
                    monthlyPriceAfterDiscount,
                    pkg.product.price.formatted
                )
            trialPeriod.isNullOrBlank() == false ->
                context.getString(
                    R.string.subscription_promo_annual_desc,
                    monthlyPrice,
                    trialPeriod
                )
            else ->
                context.getString(
                    R.string.subscription_promo_annual_desc_no_trial,
                    monthlyPrice
                )
        }
    }

    private fun getLifetimeItemDescription(): String {
        return context.getString(R.string.subscription_promo_lifetime_desc)
    }

    /**
     * Follows the selected plan. Lifetime, weekly, an already-bought plan or a missing package all
     * give null. The same lookup runs on the first load and on every selection change.
     */
    private fun getSelectedTrialPeriod(
        customerInfo: CustomerInfo?
    ): String? {
        return when (selectedType) {
            SubscriptionType.MONTHLY ->
                when (customerInfo?.allPurchasedSkus.orEmpty().contains(monthlyPackage?.product?.sku)) {
                    true -> null
                    false -> {
                        monthlyPackage?.let { getTrialPeriodString(it, context) }
                    }
                }
            SubscriptionType.ANNUAL ->
                when (customerInfo?.allPurchasedSkus.orEmpty().contains(annualPackage?.product?.sku)) {
                    true -> null
                    false -> annualPackage?.let { getTrialPeriodString(it, context) }
                }
            else -> null
        }
    }

    /**
     * Logs before closing, so the event carries the plan that was selected when the user left.
     */
    fun onCloseClick() {
        analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.CLOSE, origin, selectedType)
        view?.close()
    }

    /**
     * Logs ALL_PLANS only when expanding, not when collapsing.
     */
    fun onToggleExpandClick() {
        isExpanded = !isExpanded
        view?.setSubscriptionsExpanded(
            isExpanded = isExpanded
        )
        if (isExpanded) {
            analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.ALL_PLANS, origin, selectedType)
        }
    }

    /**
     * Only updates state and the view. Nothing is logged and no purchase starts until
     * onSubscribeClick.
     */
    fun onSubscriptionSelected(type: SubscriptionType) {
        selectedType = type
        view?.setSubscriptionSelected(
            type = type,
            trialPeriodString = getSelectedTrialPeriod(customerInfo = subscriptionManager.customerInfo)
        )
    }

    /**
     * PURCHASE is logged on every tap. The purchase itself starts only when the selected plan has
     * a package, so weekly or a missing package logs and then does nothing more.
     */
    fun onSubscribeClick(activity: Activity) {
        analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.PURCHASE, origin, selectedType)
        getSelectedPackage()?.let { pkg ->
            view?.toggleLoading(true)
            CoroutineScope(Dispatchers.Main).launch {
                val result = subscriptionManager.purchaseProduct(activity, pkg)
                if (result.isSuccess()) {
                    // The flag tells the view whether the purchased product had a free-trial
                    // phase.
                    view?.closePurchased(pkg.product.defaultOption?.freePhase != null)
                    analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.SUCCESS, origin, selectedType)
                } else {
                    view?.showErrorDialog(result as ErrorResult)
                    // A user cancel is logged as CANCEL. Any other purchase error, or an error
                    // result of another type, is logged as FAIL.
                    val interaction = if (result is SubscriptionManager.PurchaseErrorResult) {
                        when (result.error.code) {
                            PurchasesErrorCode.PurchaseCancelledError -> AnalyticsManager.PaywallInteraction.CANCEL
                            else -> AnalyticsManager.PaywallInteraction.FAIL
                        }
                    } else {
                        AnalyticsManager.PaywallInteraction.FAIL
                    }
                    analyticsManager.logPaywallInteraction(interaction, origin, selectedType)
                }
                view?.toggleLoading(false)
            }
        }
    }

    /**
     * Weekly has no package here, so it can never be purchased through this presenter.
     */
    private fun getSelectedPackage() =
        when (selectedType) {
            SubscriptionType.MONTHLY -> {
                monthlyPackage
            }
            SubscriptionType.ANNUAL -> {
                annualPackage
            }
            SubscriptionType.WEEKLY -> {
                null
            }
            SubscriptionType.LIFETIME -> {
                lifetimePackage
            }
        }

    /**
     * On success, closes with the trial flag set to false and logs SUCCESS. On failure, shows the
     * error and logs FAIL. Loading is hidden in both cases.
     */
    fun onRestorePurchaseClick() {
        analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.RESTORE, origin, selectedType)
        view?.toggleLoading(true)
        CoroutineScope(Dispatchers.Main).launch {
            val result = subscriptionManager.restorePurchases()
            if (result.isSuccess()) {
                view?.closePurchased(false)
                analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.SUCCESS, origin, selectedType)
            } else {
                view?.showErrorDialog(result as ErrorResult)
                analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.FAIL, origin, selectedType)
            }
            view?.toggleLoading(false)
        }
    }

    /**
     * The list the view receives starts with a null entry. The first feature carries false and
     * every later one carries true.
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
     * Call this before the interaction handlers so their analytics events carry an origin instead
     * of null.
     */
    fun init(purchaseOrigin: PurchaseOrigin?) {
        origin = purchaseOrigin
    }

    // Twice the given price, shown as the price before the discount
    private fun getPriceWithoutDiscount(
        locale: Locale,
        priceAmount: Double?,
        currency: String,
        formattedFullPrice: String
    ): String {
        // A null amount counts as 0. Currency.getInstance throws for a code that is not ISO 4217.
        val monthlyPrice = (priceAmount ?: 0.0) * 2
        val currencyObj = Currency.getInstance(currency)
        val currencySymbol = currencyObj.getSymbol(locale)

        // Follows the store's own format. If the store price starts with a digit, the symbol goes
        // after the number; otherwise it goes before. A non-breaking space separates them, and the
        // locale picks the decimal separator.
        return if (formattedFullPrice.firstOrNull()?.isDigit() == true) {
            String.format(locale, "%.2f\u00a0%s", monthlyPrice, currencySymbol)
        } else {
            String.format(locale, "%s\u00a0%.2f", currencySymbol, monthlyPrice)
        }
    }

    companion object {
        /**
         * Turns an ISO-8601 date period into localized plural parts joined by spaces, with each
         * part multiplied. For example, P1Y2M with multiplier 2 gives 2 years and 4 months.
         * Period.parse turns weeks into days. The result is null for a non-positive multiplier,
         * blank or unparsable input, or a period with no positive part such as P0D.
         */
        private fun parseDuration(iso: String, context: Context, multiplier: Int = 1): String? {
            if (multiplier <= 0) {
                return null
            }
            if (iso.isBlank()) {
                return null
            }
            return try {
                val period = Period.parse(iso)
                val parts = mutableListOf<String>()

                if (period.years > 0) {
                    parts.add(context.resources.getQuantityString(R.plurals.time_unit_year, period.years * multiplier, period.years * multiplier))
                }
                if (period.months > 0) {
                    parts.add(context.resources.getQuantityString(R.plurals.time_unit_month, period.months * multiplier, period.months * multiplier))
                }
                if (period.days > 0) {
                    parts.add(context.resources.getQuantityString(R.plurals.time_unit_day, period.days * multiplier, period.days * multiplier))
                }

                if (parts.isEmpty()) {
                    return null
                }

                parts.joinToString(" ")
            } catch (e: DateTimeParseException) {
                return null
            }
        }

        /**
         * Uses the same symbol placement and null handling as getPriceWithoutDiscount, but divides
         * the amount by 12 instead of doubling it.
         */
        private fun getMonthlyPrice(
            locale: Locale,
            priceAmount: Double?,
            currency: String,
            formattedFullPrice: String
        ): String {
            val monthlyPrice = (priceAmount ?: 0.0) / 12
            val currencyObj = Currency.getInstance(currency)
            val currencySymbol = currencyObj.getSymbol(locale)

            return if (formattedFullPrice.firstOrNull()?.isDigit() == true) {
                String.format(locale, "%.2f\u00a0%s", monthlyPrice, currencySymbol)
            } else {
                String.format(locale, "%s\u00a0%.2f", currencySymbol, monthlyPrice)
            }
        }
    }
}
