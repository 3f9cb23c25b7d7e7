/*
 * Presenter for this screen, built by constructor injection with a language context and a locale;
 * it adds no members, so its behaviour is that of BaseFragmentPresenter.
 */
package com.lordarex.zenvotia3.ui.post_subscription.notifications_disabled

import android.content.Context
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.Locale
import javax.inject.Inject

class PostSubscriptionNotificationsDisabledPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    private val locale: Locale
) :
    BaseFragmentPresenter<PostSubscriptionNotificationsDisabledView>() {
}
