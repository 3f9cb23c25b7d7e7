/*
 * Shows a free-trial paywall whose texts come from NewSubscriptionPresenter through the
 * BasePaywallView callbacks. onCreate injects dependencies and attaches the presenter.
 * onViewCreated then logs the screen view, gives the presenter the purchase origin, asks it to
 * load data and wires the three buttons. When subscriptions arrive, the fragment writes the trial
 * description and selects the annual plan through the presenter. A finished purchase logs an
 * analytics event, closes this screen and starts PostSubscriptionActivity.
 */
package com.lordarex.zenvotia3.ui.new_subscription

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentPaywallWithInstructionBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.base.paywall.BasePaywallView
import com.lordarex.zenvotia3.ui.new_subscription.subscription_popup.OtherPlansPaywallFragment
import com.lordarex.zenvotia3.ui.new_subscription.subscription_popup.OtherPlansPaywallInterface
import com.lordarex.zenvotia3.ui.post_subscription.PostSubscriptionActivity
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.lordarex.zenvotia3.utils.launchActivity
import javax.inject.Inject

class NewSubscriptionFragment : BaseBindingFragment<FragmentPaywallWithInstructionBinding>(FragmentPaywallWithInstructionBinding::inflate), BasePaywallView,
    OtherPlansPaywallInterface {

    @Inject
    lateinit var presenter: NewSubscriptionPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var isTablet: Boolean = false

    private val args by navArgs<NewSubscriptionFragmentArgs>()

    /**
     * Fallback for close(), read only when reading the navigation arguments throws
     * IllegalStateException.
     */
    var isInitialPromo = false

    /**
     * Fallback for getPurchaseOrigin, read only when the navigation arguments cannot be read; it
     * may stay null, and null is then passed to presenter.init.
     */
    var origin: PurchaseOrigin? = null

    // Falls back to the origin set directly when no navigation arguments are available.
    private fun getPurchaseOrigin(): PurchaseOrigin? {
        // Any Throwable is caught here, wider than the IllegalStateException caught in close().
        return try {
            args.purchaseOrigin
        } catch (e: Throwable) {
            origin
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attach, because the lateinit presenter throws
        // UninitializedPropertyAccessException if it is read while unset.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi passes the origin to presenter.init before loadData runs, so the presenter has
        // the origin before it loads.
        initUi()
        presenter.loadData()
        initListeners()
    }

    override fun toggleLoading(isLoading: Boolean) {
    }

    override fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?) {
        binding.guideSevenDaysTitle.setText(
            getString(
                R.string.paywall_with_instruction_seven_days_tv,
                presenter.trialDays
            )
        )
        binding.fiveDaysCvText.setText(
            getString(
                R.string.paywall_with_instruction_five_days_cv,
                presenter.trialDays
            )
        )
        binding.sevenDaysCvText.setText(
            getString(
                R.string.paywall_with_instruction_seven_days_cv,
                presenter.trialDays
            )
        )
        // The check is a substring test on the trialDays text. "3" or "13" takes this branch and
        // sets labels for 3 and 2 days. Anything else, such as "7", sets 7 and 5. Either branch
        // overwrites three of the texts set just above, and both reuse the five_days string
        // resources for all four labels.
        if (presenter.trialDays.contains("3")) {
            binding.guideSevenDaysTitle.setText(
                getString(R.string.paywall_with_instruction_five_days_tv,"3")
            )
            binding.sevenDaysCvText.setText(
                getString(R.string.paywall_with_instruction_five_days_cv,"3")
            )
            binding.guideFiveDaysTitle.setText(
                getString(R.string.paywall_with_instruction_five_days_tv,"2")
            )
            binding.fiveDaysCvText.setText(
                getString(R.string.paywall_with_instruction_five_days_cv,"2")
            )
        }
        else{
            binding.guideSevenDaysTitle.setText(
                getString(R.string.paywall_with_instruction_five_days_tv,"7")
            )
            binding.sevenDaysCvText.setText(
                getString(R.string.paywall_with_instruction_five_days_cv,"7")
            )
            binding.guideFiveDaysTitle.setText(
                getString(R.string.paywall_with_instruction_five_days_tv,"5")
            )
            binding.fiveDaysCvText.setText(
                getString(R.string.paywall_with_instruction_five_days_cv,"5")
            )
        }
    }

    override fun setSubscriptions(
        monthly: SubscriptionListItem,
        annual: SubscriptionListItem,
        lifetime: SubscriptionListItem
    ) {
        // The text is built from trialDays, the annual item's formatted price and the presenter's
        // pricePerMonth. Annual is then made the default selection.
        binding.subscribeInfoText.setText(getString(R.string.free_trial_description,presenter.trialDays,annual.formattedPrice, presenter.pricePerMonth))
        presenter.onSubscriptionSelected(SubscriptionType.ANNUAL)
    }

    override fun successPurchase(isTrial: Boolean) {
        // Delegating here means both purchase callbacks go through the same log, close and launch
        // steps.
        closePurchased(isTrial)
    }

    override fun closePurchased(isTrial: Boolean) {
        // Logging runs first, while the fragment can still reach its activity through
        // requireActivity.
        logPurchaseEvent(isTrial)
        close()
        launchActivity(PostSubscriptionActivity::class)
    }

    private fun initUi() {
        analyticsManager.logScreenView(AnalyticsManager.Screen.PAYWALL)
        presenter.init(getPurchaseOrigin())
    }

    private fun initListeners() {
        binding.closeButton.setOnClickListener {
            presenter.onCloseClick()
        }
        binding.viewOtherPlansButton.setOnClickListener {
            openOtherPlansDialog()
        }
        binding.continueButton.setOnClickListener {
            presenter.onSubscribeClick(requireActivity())
        }
    }

    override fun close() {
        val activity = requireActivity()
        val fromInitialPromo = try {
            args.isInitialPromo
        } catch (e: IllegalStateException) {
            isInitialPromo
        }
        when {
            activity is SubscriptionPromoDialogActivity -> activity.close()
            fromInitialPromo -> navigateTo(R.id.action_newSubscriptionPromoFragment_to_dashboardFragment)
            else -> navigateUp()
        }
    }

    private fun logPurchaseEvent(isTrial: Boolean) {
        try {
            // If isSingularInitialized() is false, analytics is initialised with the current
            // activity before the event is sent. An unset lateinit drops the event so that closing
            // and launching PostSubscriptionActivity still happen.
            if (!analyticsManager.isSingularInitialized()) analyticsManager.initActivity(requireActivity())
            analyticsManager.logPurchaseEvent(isTrial)
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    private fun openOtherPlansDialog() {
        // The dialog reports back through OtherPlansPaywallInterface on this fragment. Using
        // childFragmentManager ties the dialog to this fragment, not to the activity.
        OtherPlansPaywallFragment().apply{
            listener = this@NewSubscriptionFragment
        }.show(childFragmentManager, "OtherPlansPaywallFragment")
    }
}
