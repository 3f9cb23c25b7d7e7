/*
 * Callbacks the presenter uses to show the loaded offer and close the screen.
 */
package com.lordarex.zenvotia3.ui.black_friday

import com.lordarex.zenvotia3.ui.BaseFragmentView

interface BlackFridayView : BaseFragmentView {
    fun setOfferPackage(offerPackage: BlackFridayPresenter.OfferPackage)
    fun close()
    fun closePurchased(isTrial: Boolean)
}
