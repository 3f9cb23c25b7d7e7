// Stand-in for RevenueCat's Offerings, Offering and Package (see Purchases.kt). The offerings and their packages are
// read from the plain file offerings.json beside this class: offering identifiers, metadata and, per package, its
// identifier and product (id, title, price in micros, currency, period, free trial, intro price).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency

class Offerings(val current: Offering?, val all: Map<String, Offering>) {

    fun getOffering(identifier: String): Offering? = all[identifier]

    companion object {
        internal fun load(): Offerings {
            val text = Offerings::class.java.getResourceAsStream("offerings.json")!!.bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            val list = json.getJSONArray("offerings")
            val all = (0 until list.length()).map { offering(list.getJSONObject(it)) }.associateBy { it.identifier }
            return Offerings(all[json.optString("current")], all)
        }

        private fun offering(json: JSONObject): Offering {
            val id = json.getString("identifier")
            val meta = json.optJSONObject("metadata") ?: JSONObject()
            val packages = json.getJSONArray("packages")
            return Offering(
                id,
                json.optString("description"),
                meta.keys().asSequence().associateWith { meta.get(it) },
                (0 until packages.length()).map { pkg(packages.getJSONObject(it), id) }
            )
        }

        private fun pkg(json: JSONObject, offering: String): Package {
            val currency = json.getString("currency")
            fun price(micros: Long) = Price(format(micros, currency), micros, currency)
            val period = json.optString("period").takeIf { it.isNotEmpty() }?.let { Period(it) }
            val full = period?.let { PricingPhase(it, null, price(json.getLong("price_micros"))) }
            val free = json.optString("free_trial").takeIf { it.isNotEmpty() }?.let { PricingPhase(Period(it), 1, price(0)) }
            val intro = json.optString("intro_period").takeIf { it.isNotEmpty() }?.let {
                PricingPhase(Period(it), json.optInt("intro_cycles", 1), price(json.getLong("intro_price_micros")))
            }
            val product = StoreProduct(
                json.getString("product"),
                json.getString("title"),
                price(json.getLong("price_micros")),
                period,
                full?.let { SubscriptionOption(listOfNotNull(free, intro, it)) }
            )
            return Package(json.getString("identifier"), product, offering)
        }

        /**
         * The formatted price is built here from the device locale's currency format, so 4990000
         * micros in USD reads $4.99 in a US locale; RevenueCat's comes from the store's own price
         * text.
         */
        private fun format(micros: Long, currency: String): String =
            NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }.format(micros / 1_000_000.0)
    }
}

class Offering(
    val identifier: String,
    val serverDescription: String,
    val metadata: Map<String, Any>,
    val availablePackages: List<Package>
) {
    fun getMetadataString(key: String, default: String): String = metadata[key] as? String ?: default
}

class Package(val identifier: String, val product: StoreProduct, val offering: String)
