/*
 * Hosts NewSubscriptionFragment as a promo screen, passing it the origin and initial-promo flag
 * read from the launching intent. When the isTablet boolean resource is true, the window gets a
 * transparent background and a tap on click_view closes the screen.
 */
package com.lordarex.zenvotia3.ui.subscription

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.new_subscription.NewSubscriptionFragment
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.closeActivity

class SubscriptionPromoDialogActivity : BaseActivity() {

    private var isTablet = false

    companion object {
        const val ARG_ORIGIN = "purchase_origin"
        const val ARG_INITIAL_PROMO = "initial_promo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isTablet = resources.getBoolean(R.bool.isTablet)
        if (isTablet) {
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setContentView(R.layout.activity_subscription_promo)

        if (isTablet) {
            findViewById<View>(R.id.click_view).setOnClickListener {
                close()
            }
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, NewSubscriptionFragment().apply {
                // Both properties are set on the new fragment before the transaction is committed,
                // so they are in place once the fragment is added.
                isInitialPromo = intent.getBooleanExtra(ARG_INITIAL_PROMO, false)
                // A missing origin extra gives null, while an extra of any other type fails this
                // cast with ClassCastException.
                origin = intent.getSerializableExtra(ARG_ORIGIN) as PurchaseOrigin?
            })
        }.commit()
    }

    /**
     * close() goes through closeActivity; the tablet tap on click_view also ends up here.
     */
    override fun close() {
        closeActivity()
    }
}
