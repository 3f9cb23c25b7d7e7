// Stand-in for RevenueCat's PurchasesError and its codes (see Purchases.kt): only the codes this stand-in and the app use.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    ConfigurationError("There is an issue with your configuration.")
}
