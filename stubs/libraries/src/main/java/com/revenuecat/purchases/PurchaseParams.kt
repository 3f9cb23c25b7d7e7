// Stand-in for RevenueCat's PurchaseParams (see Purchases.kt): the activity and the package to buy.
package com.revenuecat.purchases

import android.app.Activity

class PurchaseParams(val activity: Activity, val pkg: Package) {

    class Builder(private val activity: Activity, private val pkg: Package) {
        fun build() = PurchaseParams(activity, pkg)
    }
}
