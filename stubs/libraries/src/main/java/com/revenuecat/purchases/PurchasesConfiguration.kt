// Stand-in for RevenueCat's PurchasesConfiguration (see Purchases.kt): the context and the app user id; the API key is kept, never sent.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(val context: Context, val apiKey: String, val appUserID: String?) {

    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}
