/*
 * Activity that adjusts its window only when the isTablet resource is true and then inflates its
 * layout; close requests go to the shared closeActivity helper.
 */
package com.lordarex.zenvotia3.ui.post_subscription

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.utils.closeActivity

class PostSubscriptionActivity : BaseActivity() {

    private var isTablet : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is read once per creation from the resources for the current configuration, so
        // phones keep the default window setup.
        isTablet = resources.getBoolean(R.bool.isTablet)
        if (isTablet) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )

            // A transparent background lets whatever lies behind the window show around the layout
            // on tablets.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setContentView(R.layout.activity_post_subscription)
    }

    /**
     * Overrides the BaseActivity close hook so that this screen closes through the closeActivity
     * extension.
     */
    override fun close() {
        closeActivity()
    }
}
