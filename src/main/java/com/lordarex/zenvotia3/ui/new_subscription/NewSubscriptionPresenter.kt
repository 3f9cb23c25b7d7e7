/*
 * Supplies an injectable paywall presenter for the new-subscription screen. All of its behaviour
 * comes from BasePaywallPresenter.
 */
package com.lordarex.zenvotia3.ui.new_subscription

import android.content.Context
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.base.paywall.BasePaywallPresenter
import javax.inject.Inject

/**
 * The context is taken under the LanguageContext qualifier and is also kept as a private property.
 * All four dependencies are passed to the base class unchanged.
 */
class NewSubscriptionPresenter @Inject constructor(
  userStorage: UserStorage,
  subscriptionManager: SubscriptionManager,
  analyticsManager: AnalyticsManager,
  @LanguageContext private val context: Context
) : BasePaywallPresenter(userStorage, subscriptionManager, analyticsManager, context)
