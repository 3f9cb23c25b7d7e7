/*
 * Presenter for the notifications screen that adds nothing to BaseFragmentPresenter and only holds
 * the injected @LanguageContext context and locale as private fields.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications

import android.content.Context
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.Locale
import javax.inject.Inject

class PostSubscriptionNotificationsPresenter @Inject constructor(@LanguageContext private val context: Context, private val locale: Locale) :
    BaseFragmentPresenter<PostSubscriptionNotificationsView>()
