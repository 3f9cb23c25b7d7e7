/*
 * Presents a discounted paywall with monthly and annual plans. It passes every tap to the injected
 * presenter and redraws itself when the presenter calls back through the BlackFridayPaywallView
 * methods. onCreate injects dependencies and attaches the presenter. onViewCreated then wires the
 * views, asks the presenter to load data and opens the preferences. The presenter answers through
 * setSubscriptions, setSubscriptionSelected, setSubscriptionsExpanded and toggleLoading. Both exit
 * paths, the skip/close buttons and a completed purchase, write the same preference flag before
 * leaving. While the screen is resumed, the shared EventLiveData flag hides the bottom navigation.
 */
package com.lordarex.zenvotia3.ui.black_friday.offers

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentWhiteCardBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.BaseView
import com.lordarex.zenvotia3.ui.black_friday.BlackFridayFragmentArgs
import com.lordarex.zenvotia3.ui.black_friday.adapter.FeaturesAdapter
import com.lordarex.zenvotia3.ui.post_subscription.PostSubscriptionActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.lordarex.zenvotia3.utils.EventLiveData
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.longToast
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import java.util.Locale
import javax.inject.Inject

class BlackFridayPaywallFragment : BaseBindingFragment<FragmentWhiteCardBinding>(FragmentWhiteCardBinding::inflate), BlackFridayPaywallView {
    @Inject lateinit var presenter: BlackFridayPaywallPresenter
    @Inject lateinit var locale: Locale
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Assigned only in initSharedPreferences, which onViewCreated calls; editor is used by both
     * exit paths, so neither may run before onViewCreated.
     */
    private lateinit var sharedPrefs: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * purchaseOrigin is handed to presenter.init, and isOnboardingFlow decides where
     * closeBlackFridayFlow navigates.
     */
    private val args: BlackFridayFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because presenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation while this screen is in front; onStop clears the flag so
        // other screens show it again.
        EventLiveData.isBottomNavigationGone.value = true
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
    }

    private fun initUi() {
        // Gives the presenter the origin before any listener can forward a click to it.
        presenter.init(args.purchaseOrigin)
        binding.closeFab.setOnClickListener {
            closeBlackFridayFlow()
        }
        // Starts collapsed with no animation: the separator becomes invisible, so it keeps its
        // space, and views tagged "collapsible" become gone; this is the same state
        // setSubscriptionsExpanded(false) produces.
        with(binding.subscriptionContent) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                when {
                    view.id == R.id.annual_separator -> view.invisible()
                    view.tag == "collapsible" -> view.gone()
                }
            }
        }
        binding.featuresTable.adapter = FeaturesAdapter(presenter.getFeatures())
        binding.morePlansButton.setOnClickListener {
            presenter.onToggleExpandClick()
        }

        binding.monthlyClickView.setOnClickListener {
            presenter.onSubscriptionSelected(SubscriptionType.MONTHLY)
        }
        binding.annualClickView.setOnClickListener {
            presenter.onSubscriptionSelected(SubscriptionType.ANNUAL)
        }

        binding.subscribeButton.setOnClickListener {
            presenter.onSubscribeClick(requireActivity())
        }
        binding.restorePurchase.setOnClickListener {
            presenter.onRestorePurchaseClick()
        }

        // Only inside StepComposerActivity does the root pad itself by the system window insets;
        // consuming them stops child views from applying the same insets again.
        if (requireActivity() is StepComposerActivity) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                binding.root.setPadding(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
                insets.consumeSystemWindowInsets()
            }
        }
        binding.subscribeSkipButton.setOnClickListener {
            closeBlackFridayFlow()
        }

        // Gives screen readers one description for the testimonial: the quote, a line break, then
        // author and subtitle.
        binding.testimonialCard.contentDescription = "${getString(R.string.subscription_promo_testimonial_text)}\n${getString(R.string.subscription_promo_testimonial_author)}, ${getString(R.string.subscription_promo_testimonial_author_subtitle)}"
    }

    override fun setSubscriptionsExpanded(isExpanded: Boolean) {
        // Animates the visibility changes below. For example, isExpanded = false makes the
        // separator invisible, makes the collapsible rows gone and shows morePlansLayout again.
        TransitionManager.beginDelayedTransition(binding.subscriptionCard)
        with(binding.subscriptionContent) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                when {
                    view.id == R.id.annual_separator -> {
                        if (!isExpanded) view.invisible()
                        else view.visible()
                    }
                    view.tag == "collapsible" -> {
                        if (!isExpanded) view.gone()
                        else view.visible()
                    }
                }
            }
        }

        binding.morePlansLayout.setVisible(!isExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: listeners and presenter.init run before loadData, so callbacks from
        // loading find a wired UI.
        initUi()
        presenter.loadData()
        initSharedPreferences()
    }

    override fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?) {
        // LIFETIME unchecks both boxes. For MONTHLY with trialPeriodString "7 days", the button
        // uses the trial text formatted with "7 days"; a null or blank string picks the no-trial
        // text.
        binding.monthlyCheckbox.isChecked = (type == SubscriptionType.MONTHLY)
        binding.annualCheckbox.isChecked = (type == SubscriptionType.ANNUAL)

        binding.subscribeButton.text = if (type == SubscriptionType.LIFETIME) {
            getString(R.string.subscription_promo_purchase_button_text)
        } else {
            if (trialPeriodString.isNullOrBlank()) getString(R.string.subscription_promo_subscribe_button_text_no_trial)
            else getString(R.string.subscription_promo_subscribe_button_text, trialPeriodString)
        }
    }

    private fun initSharedPreferences() {
        // The !! throws if the fragment has no activity; from onViewCreated it is attached.
        sharedPrefs = activity?.getSharedPreferences("SHARED_PREFERENCES_GIFT_FLOW", Context.MODE_PRIVATE)!!
        editor = sharedPrefs.edit()
    }

    override fun setSubscriptions(monthly: SubscriptionListItem, annual: SubscriptionListItem, lifetime: SubscriptionListItem) {
        // Builds "title — price" with only the appended price in the secondary text colour.
        binding.monthlyTitle.text = SpannedString.valueOf(SpannableStringBuilder(monthly.title).apply {
            val priceSpanSource = " — ${monthly.formattedPrice}"
            val priceSpan = ForegroundColorSpan(ContextCompat.getColor(binding.monthlyTitle.context, R.color.textSecondary))
            append(priceSpanSource, priceSpan, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        })

        binding.annualTitle.text = SpannedString.valueOf(SpannableStringBuilder().apply {
            val strikeSpan = StrikethroughSpan()
            // The strikethrough covers only the undiscounted price; the current price follows
            // after a space without the span.
            append(presenter.priceWithoutDiscount, strikeSpan, Spanned.SPAN_COMPOSING)
            append(" ${annual.formattedPrice}")
        })
        binding.monthlyDesc.text = monthly.description
        binding.annualDesc.text = annual.description
        // The no-trial label stays until setSubscriptionSelected sets a label for the chosen plan.
        binding.subscribeButton.text = getString(R.string.subscription_promo_subscribe_button_text_no_trial)

        // String templates turn the spanned titles into plain text, so the spoken label carries no
        // colour or strikethrough.
        binding.annualClickView.contentDescription = "${getString(R.string.subscriptions_promo_annual_badge)} - ${binding.annualTitle.text}, ${binding.annualDesc.text}"
        binding.monthlyClickView.contentDescription = "${binding.monthlyTitle.text}, ${binding.monthlyDesc.text}"

        // The role description is computed each time node info is built, so it reads the checkbox
        // at that moment, e.g. radio-button text followed by the enabled text when annual is
        // checked.
        ViewCompat.setAccessibilityDelegate(
            binding.annualClickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val radioButton = getString(R.string.title_radio_button)
                    info.roleDescription =
                        "$radioButton, " + if (binding.annualCheckbox?.isChecked == true) getString(
                            R.string.title_enabled
                        ) else getString(R.string.title_disabled)
                }
            })

        ViewCompat.setAccessibilityDelegate(
            binding.monthlyClickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription =
                        getString(R.string.title_radio_button) + ", " + if (binding.monthlyCheckbox.isChecked) getString(
                            R.string.title_enabled
                        ) else getString(R.string.title_disabled)
                }
            })
    }

    override fun showToast(s: String) {
        requireActivity().longToast(s)
    }

    override fun toggleLoading(isLoading: Boolean) {
        // While loading, subscriptionContent is invisible rather than gone, so the card keeps its
        // size while the progress indicator and input overlay are shown.
        TransitionManager.beginDelayedTransition(binding.root)
        if (isLoading) {
            binding.subscriptionContent.invisible()
        } else {
            binding.subscriptionContent.visible()
        }
        binding.progress.setVisible(isLoading)
        binding.inputOverlay.setVisible(isLoading)
    }

    private fun closeBlackFridayFlow() {
        // Records that the gift dialog was shown before leaving, whichever way the flow closes.
        editor.putBoolean("WAS_THE_GIFT_DIALOG_OPEN_EARLIER", true).apply()
        // From onboarding the user goes on to the dashboard; otherwise the previous destination is
        // restored.
        if(args.isOnboardingFlow) {
            navigateTo(R.id.action_blackFridayPaywallFragment_to_dashboardFragment)
        }else {
            findNavController().popBackStack()
        }
    }

    override fun close() {
        navigateUp()
    }

    override fun closePurchased(isTrial: Boolean) {
        // Sets the same flag as closeBlackFridayFlow, leaves this screen via close, then opens
        // PostSubscriptionActivity.
        editor.putBoolean("WAS_THE_GIFT_DIALOG_OPEN_EARLIER", true).apply()
        close()
        launchActivity(PostSubscriptionActivity::class)
    }
}
