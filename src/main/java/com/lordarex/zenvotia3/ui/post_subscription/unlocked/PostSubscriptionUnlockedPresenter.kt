/*
 * Presenter for the unlocked screen, built by injection with a language-qualified Context and a
 * Locale. attach and the rest are inherited from BaseFragmentPresenter.
 */
package com.lordarex.zenvotia3.ui.post_subscription.unlocked

import android.content.Context
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.Locale
import javax.inject.Inject

class PostSubscriptionUnlockedPresenter @Inject constructor(
    @LanguageContext private val context: Context, private val locale: Locale,
) : BaseFragmentPresenter<PostSubscriptionUnlockedView>()
