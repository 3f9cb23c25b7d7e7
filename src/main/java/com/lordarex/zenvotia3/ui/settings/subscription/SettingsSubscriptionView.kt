/*
 * Display contract the presenter drives: it receives formatted strings and string resource ids for
 * the subscription screen, toggles input while loading, and asks to open the store's subscription
 * management with an optional URI.
 */
package com.lordarex.zenvotia3.ui.settings.subscription

import android.net.Uri
import androidx.annotation.StringRes
import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.revenuecat.purchases.Store

interface SettingsSubscriptionView : BaseFragmentView {
    fun setInputEnabled(isEnabled: Boolean)
    fun setSubscriptionTitle(@StringRes res: Int)
    fun setError(error: String?)
    fun setRenewsOnDate(toString: String)
    fun setRenewsOnTitle(@StringRes res: Int)
    fun setSubscribedSinceDate(toString: String)
    fun setIsLifetimePurchase(isLifetime: Boolean)
    fun setPeriod(toString: String)
    fun navigateToManageSubscriptions(store: Store, uri: Uri?)
}
