/*
 * Drives a paywall screen: it picks an offering identifier from the stored promo state, loads that
 * offering's monthly, annual and lifetime packages, turns them into list items with price and
 * trial or intro-price text, and runs the purchase for the chosen plan. The identifier is computed
 * on an IO coroutine started when the presenter is built and is awaited inside loadData, which
 * fills the three package fields. Selection, trial text and purchase all read those fields, so
 * before loadData finishes they are null and a subscribe click only logs analytics. init stores
 * the origin sent with every analytics event.
 */
package com.lordarex.zenvotia3.ui.base.paywall

import android.app.Activity
import android.content.Context
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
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
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

open class BasePaywallPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val subscriptionManager: SubscriptionManager,
    private val analyticsManager: AnalyticsManager,
    @LanguageContext private val context: Context
) : BaseFragmentPresenter<BasePaywallView>() {

    /**
     * Defaults to ANNUAL, so the annual plan is preselected when loadData first reports the
     * selection to the view.
     */
    private var selectedType: SubscriptionType = SubscriptionType.ANNUAL
    /**
     * Each package field is null until loadData finds a package whose identifier matches, and
     * stays null when the offering or that package is absent.
     */
    private var monthlyPackage: Package? = null
    private var annualPackage: Package? = null
    private var lifetimePackage: Package? = null
    private var origin: PurchaseOrigin? = null
    /**
     * Written by isTrialPeriodThreeDays while list items are built; keeps its initial value when
     * there is no annual package title.
     */
    var trialDays: String = "0"
    /**
     * Set to the annual plan's per-month price by getAnnualItemDescription; stays empty when there
     * is no annual package.
     */
    var pricePerMonth: String = ""

    // Identifier of the offering to show, depending on the user's promo state
    private val offeringType = CoroutineScope(Dispatchers.IO).async {
        // Evaluated once, at construction, on an IO thread: value 2 chooses between the two promo
        // identifiers by whether the subscription was cancelled and expired, and any other value
        // gives the default identifier.
        when (userStorage.v2PromoOffer) {
            2 -> {
                if (subscriptionManager.hasCancelledAndExpiredSubscription()) {
                    "promo2_discount"
                } else {
                    "promo2"
                }
            }
            else -> "default_nov21"
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel or join it; the loading indicator is shown
     * first and hidden at the end on both the success and error paths.
     */
    fun loadData(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            view?.toggleLoading(true)

            // Suspends until the construction-time coroutine finishes; a later call gets the same
            // stored identifier without recomputing it.
            val offeringType = offeringType.await()
            val offeringsResult = subscriptionManager.getOfferings()
            // The result is cast by branch: a success is treated as OfferingsResult and anything
            // else as PurchaseErrorResult, so a new result type would fail the cast.
            if (offeringsResult.isSuccess()) {
                val offering =
                    (offeringsResult as SubscriptionManager.OfferingsResult).offerings.getOffering(offeringType)
                // If the identifier is not in the offerings, the block is skipped: no package
                // fields change, no list items reach the view and only the loading indicator is
                // turned off.
                offering?.availablePackages?.let { packages ->
                    monthlyPackage =
                        packages.firstOrNull { pkg -> pkg.identifier == SubscriptionType.MONTHLY.getIdentifier(offeringType) }
                    annualPackage =
                        packages.firstOrNull { pkg -> pkg.identifier == SubscriptionType.ANNUAL.getIdentifier(offeringType) }
                    lifetimePackage =
                        packages.firstOrNull { pkg -> pkg.identifier == SubscriptionType.LIFETIME.getIdentifier(offeringType) }
                    processSubscriptionListItems(monthlyPackage, annualPackage, lifetimePackage)

                    view?.setSubscriptionSelected(
                        selectedType, getSelectedTrialPeriod(
                            subscriptionManager.customerInfo
                        )
                    )
                }

            } else {
                val errorResult = offeringsResult as SubscriptionManager.PurchaseErrorResult
                view?.showErrorDialog(errorResult)
                // Logs only when a Timber tree is planted.
                if (Timber.treeCount > 0)
                    Timber.e("Get offerings failed ${errorResult.error}")
            }
            view?.toggleLoading(false)
        }
    }

    fun onSubscriptionSelected(type: SubscriptionType) {
        selectedType = type
        view?.setSubscriptionSelected(selectedType, getSelectedTrialPeriod(subscriptionManager.customerInfo))
    }

    fun onSubscribeClick(activity: Activity) {
        // Logged before the package lookup, so a click with no package (WEEKLY selected, or before
        // loadData) records PURCHASE and does nothing else.
        analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.PURCHASE, origin, selectedType)

        getSelectedPackage()?.let { packageToBuy ->
            view?.toggleLoading(true)

            CoroutineScope(Dispatchers.Main).launch {
                val result = subscriptionManager.purchaseProduct(activity, packageToBuy)
                if (result.isSuccess()) {
                    // Passes true when the bought package's default option has a free phase,
                    // letting the view tell a trial start from a paid start.
                    view?.closePurchased(packageToBuy.product.defaultOption?.freePhase != null)
                    analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.SUCCESS, origin, selectedType)
                } else {
                    view?.showErrorDialog(result as ErrorResult)

                    // Only a PurchaseErrorResult with PurchaseCancelledError counts as CANCEL;
                    // every other failure is logged as FAIL.
                    val action =
                        if (result is SubscriptionManager.PurchaseErrorResult && result.error.code == PurchasesErrorCode.PurchaseCancelledError)
                            AnalyticsManager.PaywallInteraction.CANCEL
                        else
                            AnalyticsManager.PaywallInteraction.FAIL
                    analyticsManager.logPaywallInteraction(action, origin, selectedType)
                }
                view?.toggleLoading(false)

            }
        }


    }

    /**
     * WEEKLY never maps to a package here, so it can be selected but not bought.
     */
    private fun getSelectedPackage() = when (selectedType) {
        SubscriptionType.MONTHLY -> monthlyPackage
        SubscriptionType.ANNUAL -> annualPackage
        SubscriptionType.LIFETIME -> lifetimePackage
        SubscriptionType.WEEKLY -> null
    }

    private suspend fun processSubscriptionListItems(
        monthlyPackage: Package?,
        annualPackage: Package?,
        lifetimePackage: Package?
    ) {
        // checkSubscriptions is awaited before customerInfo is read, and that info drives which
        // descriptions drop their trial text.
        subscriptionManager.checkSubscriptions()
        val customerInfo = subscriptionManager.customerInfo

        // A missing package still yields an item, with empty price and description strings.
        val monthly =
            SubscriptionListItem(
                context.getString(R.string.subscription_promo_monthly_title),
                monthlyPackage?.getFormattedPrice() ?: "",
                getMonthlyItemDescription(monthlyPackage, customerInfo) ?: ""
            )

        val annual =
            SubscriptionListItem(
                context.getString(R.string.subscription_promo_annual_title),
                annualPackage?.getFormattedPrice() ?: "",
                getAnnualItemDescription(annualPackage, customerInfo) ?: ""
            )
        val lifetime =
            SubscriptionListItem(
                context.getString(R.string.subscription_promo_lifetime_title),
                lifetimePackage?.getFormattedPrice() ?: "",
                getLifetimeItemDescription()
            )

        // Runs only when the annual package has a title.
        annualPackage?.product?.title?.let {
            isTrialPeriodThreeDays(it)
        }

        view?.setSubscriptions(monthly, annual, lifetime)
    }

    /**
     * Returns null when the customer has already bought the selected package's sku, and always for
     * LIFETIME or WEEKLY.
     */
    private fun getSelectedTrialPeriod(customerInfo: CustomerInfo?): String? {
        return when (selectedType) {
            SubscriptionType.MONTHLY -> if (customerInfo?.allPurchasedSkus?.contains(monthlyPackage?.product?.sku) == true) null else monthlyPackage?.getTrialPeriodString(
                context
            )
            SubscriptionType.ANNUAL -> if (customerInfo?.allPurchasedSkus?.contains(annualPackage?.product?.sku) == true) null else annualPackage?.getTrialPeriodString(
                context
            )
            else -> null
        }
    }

    /**
     * Prefers the non-blank intro price over the full price, so a plan at 0.99 for its intro phase
     * and 9.99 afterwards shows 0.99.
     */
    private fun Package.getFormattedPrice(): String? {
        val introPrice = product.defaultOption?.introPhase?.price?.formatted
        val fullPrice = product.price

        return if (introPrice.isNullOrBlank() == false) {
            introPrice
        } else {
            fullPrice.formatted
        }
    }

    private fun Package.getTrialPeriodString(context: Context): String? {
        // Null when the default option has no free phase; a free phase of P3D becomes the plural
        // text for three days.
        return product.defaultOption?.freePhase?.billingPeriod?.iso8601?.let {
            parseDuration(it, context)
        }
    }

    private fun Package.getIntroductoryPeriodString(context: Context): String? {
        val introPriceFormatted = product.defaultOption?.introPhase?.price?.formatted
        val fullPriceFormatted = product.defaultOption?.fullPricePhase?.price?.formatted

        // Returns an empty string when there is no intro price or it equals the full-price phase
        // price; otherwise the intro period times billingCycleCount, so P1M over three cycles
        // gives three months, and a missing count gives 0 and a null result.
        return if (introPriceFormatted.isNullOrBlank() == true || introPriceFormatted == fullPriceFormatted) {
            ""
        } else {
            product.defaultOption?.introPhase?.billingPeriod?.iso8601?.let {
                parseDuration(
                    iso8601 = it,
                    context = context,
                    multiplier = product.defaultOption?.introPhase?.billingCycleCount ?: 0
                )
            }
        }
    }

    private fun getMonthlyItemDescription(monthlyPackage: Package?, customerInfo: CustomerInfo?): String? {
        if (monthlyPackage == null) return null

        var trialPeriodString = monthlyPackage.getTrialPeriodString(context)
        var introductoryPeriodString = monthlyPackage.getIntroductoryPeriodString(context)

        // if user already purchased this product, don't show any trial or discount text
        customerInfo?.allPurchasedSkus?.apply {
            if (contains(monthlyPackage.product.sku)) {
                trialPeriodString = null
                introductoryPeriodString = null
            }
        }

        // Intro text wins over trial text, which wins over the no-trial text; a sku already bought
        // cleared both and lands in the last branch.
        return if (introductoryPeriodString.isNullOrBlank() == false) {
            context.getString(R.string.subscription_promo_monthly_desc_intro,
                introductoryPeriodString,
                monthlyPackage.product.defaultOption?.introPhase?.price?.formatted,
                monthlyPackage.product.price.formatted
            )
        } else if (trialPeriodString?.isNotBlank() == true) {
            context.getString(R.string.subscription_promo_monthly_desc, trialPeriodString)
        } else {
            context.getString(R.string.subscription_promo_monthly_desc_no_trial)
        }
    }

    private fun getAnnualItemDescription(annualPackage: Package?, customerInfo: CustomerInfo?): String? {
        if (annualPackage == null) return null

        var trialPeriodString = annualPackage.getTrialPeriodString(context)
        var introductoryPeriodString = annualPackage.getIntroductoryPeriodString(context)

        // if user already purchased this product, don't show any trial or discount text
        customerInfo?.allPurchasedSkus?.apply {
            if (contains(annualPackage.product.sku)) {
                trialPeriodString = null
                introductoryPeriodString = null
            }
        }


        // Micros are divided by 1,000,000: 59,990,000 becomes 59.99.
        val priceMicros = annualPackage.product.price.amountMicros
        val introPriceMicros = annualPackage.product.defaultOption?.introPhase?.price?.amountMicros ?: 0L

        // Instead of annual display monthly price for end users convenience
        val monthly = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = priceMicros.div(1000000.0),
            currency = annualPackage.product.price.currencyCode,
            formattedFullPrice = annualPackage.product.price.formatted
        )

        // With no intro phase the micros are 0 and this formats 0.00, but it is only shown in the
        // intro branch.
        val introductoryPrice = getMonthlyPrice(
            locale = Locale.getDefault(),
            priceAmount = introPriceMicros.div(1000000.0),
            currency = annualPackage.product.price.currencyCode,
            formattedFullPrice = annualPackage.product.price.formatted
        )
        pricePerMonth = monthly

        return if (introductoryPeriodString.isNullOrBlank() == false) {
            context.getString(R.string.subscription_promo_annual_desc_intro, introductoryPeriodString,
                annualPackage.product.defaultOption?.introPhase?.price?.formatted,
                introductoryPrice, annualPackage.product.price.formatted
            )
        } else if (trialPeriodString?.isNotBlank() == true) {
            context.getString(R.string.subscription_promo_annual_desc, monthly, trialPeriodString)
        } else {
            context.getString(R.string.subscription_promo_annual_desc_no_trial, monthly)
        }
    }

    private fun getLifetimeItemDescription(): String {
        return context.getString(R.string.subscription_promo_lifetime_desc)
    }

    fun init(purchaseOrigin: PurchaseOrigin?) {
        this.origin = purchaseOrigin
    }

    fun onCloseClick() {
        analyticsManager.logPaywallInteraction(AnalyticsManager.PaywallInteraction.CLOSE, origin, selectedType)
        view?.close()
    }
    
    companion object {
        /**
         * Returns null for a non-positive multiplier, a blank string or text Period.parse rejects;
         * weeks are folded into days by Period.parse, so P1W counts as seven days.
         */
        private fun parseDuration(iso8601: String?, context: Context, multiplier: Int = 1): String? {
            if (multiplier <= 0) return null
            if (iso8601.isNullOrBlank()) return null

            val period = try {
                Period.parse(iso8601)
            } catch (e: DateTimeParseException) {
                return null
            }

            val parts = mutableListOf<String>()

            // Each component is scaled by the multiplier before choosing the plural form, so P1M
            // with multiplier 3 gives the three-month form.
            if (period.years > 0) {
                parts.add(context.resources.getQuantityString(
                    R.plurals.time_unit_year,
                    period.years * multiplier,
                    period.years * multiplier
                ))
            }
            if (period.months > 0) {
                parts.add(context.resources.getQuantityString(
                    R.plurals.time_unit_month,
                    period.months * multiplier,
                    period.months * multiplier
                ))
            }
            if (period.days > 0) {
                parts.add(context.resources.getQuantityString(
                    R.plurals.time_unit_day,
                    period.days * multiplier,
                    period.days * multiplier
                ))
            }

            // P1Y6M yields the year text and the month text joined by a space; an all-zero period
            // such as P0D yields null.
            return if (parts.isEmpty()) null else parts.joinToString(" ")
        }

        /**
         * Divides the yearly amount by 12 and places the symbol by the formatted price: 59.99 in
         * USD, shown as $59.99, gives the symbol, a non-breaking space and 5.00, while a price
         * that starts with a digit puts the symbol after.
         */
        fun getMonthlyPrice(locale: Locale, priceAmount: Double?, currency: String, formattedFullPrice: String): String {
            val price = (priceAmount ?: 0.0).div(12)
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 currency.
            val symbol = Currency.getInstance(currency).getSymbol(locale)
            return if (formattedFullPrice.firstOrNull()?.isDigit() == true) {
                "%.2f\u00a0%s".format(locale, price, symbol)
            } else {
                "%s\u00a0%.2f".format(locale, symbol, price)
            }
        }

        private fun getPriceWithoutDiscount(locale: Locale, priceAmount: Double?, currency: String, formattedFullPrice: String): String {
            val price = (priceAmount ?: 0.0).times(2)
            val symbol = Currency.getInstance(currency).getSymbol(locale)
            return if (formattedFullPrice.firstOrNull()?.isDigit() == true) {
                "%.2f\u00a0%s".format(locale, price, symbol)
            } else {
                "%s\u00a0%.2f".format(locale, symbol, price)
            }
        }
    }

    // Stores the first digit found in the annual product title as the trial length
    private fun isTrialPeriodThreeDays(annualProductTitle: String): Unit {
        // Takes the first digit anywhere in the title; first throws NoSuchElementException when
        // the title has no digit.
        annualProductTitle.first { it.isDigit() }.run {
            trialDays= this.toString()
        }
    }
}
