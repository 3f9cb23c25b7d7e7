/*
 * Loads a subscription offering for a promotional paywall, turns it into an OfferPackage for the
 * view and runs its purchase. loadData picks the current offering or a named fallback.
 * processOffering then selects a package, derives prices from its micros and the discount
 * metadata, shows it and keeps it in offerPackage. onSubscribeClick and closeBlackFridayFlow read
 * that stored package, and each action is logged with the origin set by init.
 */
package com.lordarex.zenvotia3.ui.black_friday

import android.app.Activity
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.Package
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BlackFridayPresenter @Inject constructor(private val subscriptionManager: SubscriptionManager,
                                               private val analyticsManager: AnalyticsManager): BaseFragmentPresenter<BlackFridayView>() {

    /**
     * Display texts come from offering metadata and are empty strings when a key is absent; prices
     * are in currency units, not micros.
     */
    data class OfferPackage(val offerTitleText: String,
                            val savePercentage: Int,
                            val screenCalloutText: String,
                            val screenTitle1Text: String,
                            val screenTitle2Text: String,
                            val trialText: String,
                            val subscriptionType: SubscriptionType,
                            val currentPrice: BigDecimal,
                            val priceWithoutDiscount: BigDecimal,
                            val productPackage: Package)

    /**
     * Stays null until init is called and is passed as is to every analytics event.
     */
    private var origin: PurchaseOrigin? = null
    private var offerPackage: OfferPackage? = null

    fun init(purchaseOrigin: PurchaseOrigin?){
        origin = purchaseOrigin
    }

    private fun processOffering(offering: Offering) {
        // Both named trial offerings use their first package; any other offering uses the first
        // package whose identifier contains annual.
        val packageTemp = when (offering.identifier) {
            "black_friday_weekly_3d_trial" -> offering.availablePackages.firstOrNull()
            "black_friday_annual_7d_trial" -> offering.availablePackages.firstOrNull()
            else -> offering.availablePackages.firstOrNull { it.identifier.contains("annual") }
        }

        // An offering without a usable package ends the flow instead of showing an empty screen.
        if (packageTemp == null) {
            view?.close()
            return
        }

        // Only the weekly trial offering maps to WEEKLY; every other identifier is treated as
        // annual.
        val subscriptionType = when (offering.identifier) {
            "black_friday_weekly_3d_trial" -> SubscriptionType.WEEKLY
            "black_friday_annual_7d_trial" -> SubscriptionType.ANNUAL
            else -> SubscriptionType.ANNUAL
        }

        // Converts micros to currency units, e.g. 29990000 becomes 29.99.
        val currentPrice = BigDecimal.valueOf(packageTemp.product.price.amountMicros)
                .divide(BigDecimal(1000000))
        // A missing or non-numeric discount value becomes 0.
        val discountMetadata = offering.getMetadataString("discount", "0").toIntOrNull() ?: 0
        // Discounts outside 1..100, including 0, leave both prices equal.
        val priceWithoutDiscount = if (discountMetadata in 1..100){
            val percentage = discountMetadata.toBigDecimal().divide(BigDecimal.valueOf(100L), RoundingMode.HALF_EVEN)
            currentPrice.multiply(BigDecimal.ONE.subtract(percentage))
        }
        else {
            currentPrice
        }

        val offerPackage = OfferPackage(offering.getMetadataString("offerTitleText", ""),
                discountMetadata,
                offering.getMetadataString("screenCalloutText", ""),
                offering.getMetadataString("screenTitle1Text", ""),
                offering.getMetadataString("screenTitle2Text", ""),
                offering.getMetadataString("trialText", ""),
                subscriptionType,
                currentPrice,
                priceWithoutDiscount,
                packageTemp)

        // The view receives the package before it is stored, and storing it enables
        // onSubscribeClick.
        view?.setOfferPackage(offerPackage)
        this.offerPackage = offerPackage

    }

    /**
     * Runs on a new main-thread scope of its own; the returned Job is the only handle for
     * cancelling it.
     */
    fun loadData(): Job = CoroutineScope(Dispatchers.Main).launch{

        val offeringsResult = subscriptionManager.getOfferings()
        if (!offeringsResult.isSuccess()){
            val errorResult = offeringsResult as SubscriptionManager.PurchaseErrorResult
            view?.showErrorDialog(errorResult)
            return@launch
        }

        val offerings = (offeringsResult as SubscriptionManager.OfferingsResult).offerings
        val currentOffering = offerings.current
        if (currentOffering != null)
            processOffering(currentOffering)
        else{
            // Fall back to the named offering when no current one is set
            val nov21Offering = offerings.getOffering("default_nov21")
            if (nov21Offering != null)
                processOffering(nov21Offering)
            else
                view?.close()
        }

    }

    /**
     * Logs CLOSE even when nothing loaded, in which case type and package identifier are null.
     */
    fun closeBlackFridayFlow(){
        analyticsManager.logNewPaywallInteraction(AnalyticsManager.NewPaywallInteraction.CLOSE,
                origin,
                offerPackage?.subscriptionType,
                offerPackage?.productPackage?.identifier)
        view?.close()
    }

    fun onSubscribeClick(activity: Activity){

        // Taps before an offer is loaded are ignored without logging.
        val offerPackage = offerPackage ?: return

        // PURCHASE is logged before the purchase starts, so it is recorded whatever the outcome.
        analyticsManager.logNewPaywallInteraction(AnalyticsManager.NewPaywallInteraction.PURCHASE,
                origin,
                offerPackage.subscriptionType,
                offerPackage.productPackage.identifier)

        CoroutineScope(Dispatchers.Main).launch {

            val purchaseResult = subscriptionManager.purchaseProduct(activity, offerPackage.productPackage)
            if (purchaseResult.isSuccess()) {

                // isTrial is true when the package's default option has a free phase.
                view?.closePurchased(offerPackage.productPackage.product.defaultOption?.freePhase != null)

                analyticsManager.logNewPaywallInteraction(AnalyticsManager.NewPaywallInteraction.SUCCESS,
                        origin,
                        offerPackage.subscriptionType,
                        offerPackage.productPackage.identifier)
                return@launch
            }

            // Any non-success result is shown as an error; user cancellation is logged as CANCEL
            // and everything else as FAIL.
            view?.showErrorDialog(purchaseResult as ErrorResult)
            val analyticsEvent =
                    if (purchaseResult is SubscriptionManager.PurchaseErrorResult) {
                        if (purchaseResult.error.code == PurchasesErrorCode.PurchaseCancelledError)
                            AnalyticsManager.NewPaywallInteraction.CANCEL
                        else
                            AnalyticsManager.NewPaywallInteraction.FAIL
                    } else
                        AnalyticsManager.NewPaywallInteraction.FAIL

            analyticsManager.logNewPaywallInteraction(analyticsEvent,
                    origin,
                    offerPackage.subscriptionType,
                    offerPackage.productPackage.identifier)
        }

    }

}
