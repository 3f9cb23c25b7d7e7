/*
 * Shows a single discounted subscription offer and lets the user buy it or dismiss it. onCreate
 * injects the dependencies and attaches the presenter. onViewCreated passes the purchase origin
 * from the navigation arguments and asks the presenter to load data. The presenter then calls
 * setOfferPackage, which formats the prices in the product's currency and fills the views. Both
 * ways out, dismiss and purchase, set a flag in a gift-flow SharedPreferences file and navigate
 * up. A purchase also logs an analytics event and starts the post-subscription activity.
 */
package com.lordarex.zenvotia3.ui.black_friday

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentBlackFridayBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.post_subscription.PostSubscriptionActivity
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.launchActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

class BlackFridayFragment : BaseBindingFragment<FragmentBlackFridayBinding>(FragmentBlackFridayBinding::inflate),
    BlackFridayView {

    @Inject
    lateinit var presenter: BlackFridayPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Assigned in onViewCreated. Both close paths write through it, so they depend on the view
     * having been created first.
     */
    lateinit var editor: SharedPreferences.Editor

    private val args: BlackFridayFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.init(args.purchaseOrigin)
        presenter.loadData()
        initListeners()
        initSharedPreferences()

        // Sets the annual-plan button and discount label to their selected look right away.
        // setOfferViews sets the same flags again when an offer arrives.
        binding.annualSubscribeButton.isSelected = true
        binding.labelDiscount.isSelected = true
    }

    override fun onResume() {
        super.onResume()

        // Hides the bottom navigation while this screen is visible. onStop shows it again, but the
        // gift-dialog flag set on the next line is not reset there.
        EventLiveData.isBottomNavigationGone.value = true
        EventLiveData.isGiftDialogShouldAppearAfterOnboarding.value = false
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
    }

    private fun initSharedPreferences() {
        // The !! throws NullPointerException if the fragment has no host activity at this point.
        sharedPrefs = activity?.getSharedPreferences("SHARED_PREFERENCES_GIFT_FLOW", Context.MODE_PRIVATE)!!
        editor = sharedPrefs.edit()
    }

    private fun initListeners() = with(binding) {
        closeButton.setOnClickListener { closeBlackFridayFlow() }
        continueButton.setOnClickListener { presenter.onSubscribeClick(requireActivity()) }
    }

    /**
     * Builds a currency formatter from the product price's currency code. Amounts are formatted
     * with the device's default locale but with that currency.
     */
    override fun setOfferPackage(offerPackage: BlackFridayPresenter.OfferPackage) = with(offerPackage) {
        val productPackage = offerPackage.productPackage
        val priceNumberFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(productPackage.product.price.currencyCode)
        }
        setOfferViews(offerPackage, priceNumberFormat)
    }

    private fun setOfferViews(
        offerPackage: BlackFridayPresenter.OfferPackage,
        priceNumberFormat: NumberFormat
    ) = with(binding) {

        annualSubscribeButton.isSelected = true
        labelDiscount.isSelected = true

        blackFridayTitle.text = offerPackage.screenCalloutText
        blackFridayOffer.text = offerPackage.screenTitle1Text
        blackFridayDiscount.text = offerPackage.screenTitle2Text

        // A savePercentage of 0 hides the discount badge; any other value is shown through the
        // formatted string.
        if (offerPackage.savePercentage == 0) {
            binding.labelDiscount.visibility = View.GONE
        } else {
            binding.labelDiscount.visibility = View.VISIBLE
            binding.labelDiscount.text =
                getString(
                    R.string.paywall_black_friday_save_percentage,
                    offerPackage.savePercentage,
                )
        }

        blackFridayBtnText.text = offerPackage.offerTitleText

        blackFridayBtnDescription.text = SpannableStringBuilder().apply {
            // BigDecimal != uses equals, which also compares scale. For example, 59.99 vs 29.99
            // renders "59.99 29.99…" with the first price struck through, while 29.99 vs 29.990
            // would also count as different.
            if (offerPackage.priceWithoutDiscount != offerPackage.currentPrice) {
                append(
                    formatPrice(priceNumberFormat, offerPackage.priceWithoutDiscount),
                    StrikethroughSpan(),
                    Spanned.SPAN_COMPOSING
                )
                append(" ")
            }

            val price = formatPrice(priceNumberFormat, offerPackage.currentPrice)

            // This when is an expression with no else branch, so every SubscriptionType value
            // needs its own branch here.
            val description = when (offerPackage.subscriptionType) {
                SubscriptionType.WEEKLY -> {
                    getString(R.string.paywall_black_friday_weekly_description, price)
                }
                SubscriptionType.MONTHLY -> {
                    getString(R.string.paywall_black_friday_monthly_description, price)
                }
                SubscriptionType.ANNUAL -> {
                    // divide with a rounding mode keeps the dividend's scale. For example, 29.99 /
                    // 12 = 2.49916… rounds HALF_EVEN to 2.50.
                    val priceMonthly = offerPackage.currentPrice.divide(BigDecimal.valueOf(12), RoundingMode.HALF_EVEN)
                    getString(
                        R.string.paywall_black_friday_annual_description,
                        price,
                        formatPrice(priceNumberFormat, priceMonthly),
                    )
                }
                SubscriptionType.LIFETIME -> {
                    getString(R.string.paywall_black_friday_lifetime_description, price)
                }
            }
            append(description)
        }.let { SpannedString.valueOf(it) }

        continueButton.text = offerPackage.trialText
    }

    private fun formatPrice(priceNumberFormat: NumberFormat, price: BigDecimal): String {
        // Converting to Double before formatting can lose precision on very large or very precise
        // amounts.
        return priceNumberFormat.format(price.toDouble())
    }

    /**
     * Runs on a user dismiss. It notifies the presenter, records that the gift dialog has already
     * been shown, then leaves the screen.
     */
    private fun closeBlackFridayFlow() {
        presenter.closeBlackFridayFlow()
        editor.putBoolean("WAS_THE_GIFT_DIALOG_OPEN_EARLIER", true).apply()
        navigateUp()
    }

    override fun close() {
        navigateUp()
    }

    /**
     * The steps run in order: the purchase is logged, the gift flag is saved, the fragment
     * navigates up, and then the post-subscription activity is started.
     */
    override fun closePurchased(isTrial: Boolean) {
        logPurchaseEvent(isTrial)
        editor.putBoolean("WAS_THE_GIFT_DIALOG_OPEN_EARLIER", true).apply()
        close()
        launchActivity(PostSubscriptionActivity::class)
    }

    private fun logPurchaseEvent(isTrial: Boolean) {
        try {
            // Initializes the analytics SDK with the host activity if it has not been initialized
            // yet, so the purchase event can be sent.
            if (!analyticsManager.isSingularInitialized()) {
                val activity: Activity = requireActivity()
                analyticsManager.initActivity(activity)
            }

            analyticsManager.logPurchaseEvent(isTrial)
        } catch (exception: UninitializedPropertyAccessException) {
            // ignore
        }
    }
}
