// Stand-in for RevenueCat's store product models (see ../Purchases.kt): a product with its price, period and
// subscription option (free trial, intro and full price phases), as read from offerings.json.
package com.revenuecat.purchases.models

class StoreProduct(
    val id: String,
    val title: String,
    val price: Price,
    val period: Period?,
    val defaultOption: SubscriptionOption?
) {
    val sku: String
        get() = id
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

/** A billing period in ISO 8601 (P1W, P1M, P1Y, P7D). */
class Period(val iso8601: String)

class PricingPhase(val billingPeriod: Period, val billingCycleCount: Int?, val price: Price)

class SubscriptionOption(val pricingPhases: List<PricingPhase>) {
    val freePhase: PricingPhase?
        get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase?
        get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
    val fullPricePhase: PricingPhase?
        get() = pricingPhases.lastOrNull()
}

/** Nothing is ever bought here, so no transaction is made; the type is named by the purchase callback. */
class StoreTransaction(val orderId: String?)

enum class BillingFeature { SUBSCRIPTIONS }
