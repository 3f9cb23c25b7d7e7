/*
 * Presenter for the access-media screen that takes a language context and a locale by injection
 * and adds nothing to BaseFragmentPresenter.
 */
package com.lordarex.zenvotia3.ui.post_subscription.access_media

import android.content.Context
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.Locale
import javax.inject.Inject

class PostSubscriptionAccessMediaPresenter @Inject constructor(
    @LanguageContext private val context: Context,
    private val locale: Locale) :
    BaseFragmentPresenter<PostSubscriptionAccessMediaView>() {

}
