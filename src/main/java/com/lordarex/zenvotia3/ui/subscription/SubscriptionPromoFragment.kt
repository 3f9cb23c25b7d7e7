/*
 * Shows the paywall screen: three plans (monthly, annual and lifetime) with prices, a
 * premium-features table, a benefits list and optional texts from a remote paywall config. The
 * fragment is the passive view of SubscriptionPromoPresenter: clicks go to the presenter, and the
 * presenter calls back into setSubscriptions, setSubscriptionSelected, setSubscriptionsExpanded,
 * toggleLoading, showBlackFriday and the close methods. The order matters: onCreate injects
 * dependencies and attaches the presenter, then onViewCreated creates the benefits adapter, wires
 * the UI and only then asks the presenter to load data. Shared EventLiveData flags hide the bottom
 * navigation while this screen is resumed and supply the remote paywall config. The origin and
 * isInitialPromo fields serve as fallbacks when the fragment is shown without navigation
 * arguments.
 */
package com.lordarex.zenvotia3.ui.subscription

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.forEach
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSubscriptionPromoBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.post_subscription.PostSubscriptionActivity
import com.lordarex.zenvotia3.ui.remote_config.Paywall
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.subscription.adapter.BenefitsAdapter
import com.lordarex.zenvotia3.ui.subscription.features.PremiumFeaturesAdapter
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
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
import kotlin.UninitializedPropertyAccessException

class SubscriptionPromoFragment :
    BaseBindingFragment<FragmentSubscriptionPromoBinding>(FragmentSubscriptionPromoBinding::inflate),
    SubscriptionPromoView {

    @Inject
    lateinit var presenter: SubscriptionPromoPresenter

    /**
     * navArgs reads the fragment's arguments bundle lazily and throws IllegalStateException when
     * the fragment has no arguments, which is why the reads of args further down sit inside try
     * blocks.
     */
    private val args: SubscriptionPromoFragmentArgs by navArgs()

    /**
     * Set from outside when the fragment is created without navigation arguments; a non-null value
     * wins over args.purchaseOrigin.
     */
    var origin: PurchaseOrigin? = null

    /**
     * The elvis operator reads args only when origin is null, so the catch branch is reached only
     * in that case and returns whatever origin holds then, normally null, instead of letting a
     * missing-arguments error escape.
     */
    private fun getPurchaseOrigin(): PurchaseOrigin? = try {
        origin ?: args.purchaseOrigin
    } catch (e: Throwable) {
        this.origin
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var locale: Locale

    /**
     * Read once in onCreate from a boolean resource, so it reflects the configuration the fragment
     * was created with.
     */
    private var isTablet: Boolean = false
    /**
     * Set to true by the close button and reset to false by the subscribe and skip buttons, so it
     * records which path last started a close.
     */
    private var isCloseFabClicked = false
    /**
     * Must be created in initAdapter before initUi runs, because initUi may call submitList on it
     * right away.
     */
    private lateinit var benefitsAdapter: BenefitsAdapter
    /**
     * Fallback used by initUi and close when args.isInitialPromo throws because no arguments were
     * passed.
     */
    var isInitialPromo: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, since presenter is a lateinit property filled by the
        // component.
        App.component.inject(this)
        presenter.attach(this)
        // 83: The presenter learns the purchase origin before any click listener is wired, so
        // later clicks are handled with that origin already known.
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    private fun initUi() {
        analyticsManager.logScreenView(AnalyticsManager.Screen.PAYWALL)
        presenter.init(getPurchaseOrigin())

        if (isTablet) {
            val activity = requireActivity()
            // On tablets inside these two hosts, the scroll root is stretched to the full parent
            // width instead of its layout width.
            if (activity is StepComposerActivity || activity is SubscriptionPromoDialogActivity) {
                val container = binding.scrollRoot
                container.layoutParams = container.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        binding.closeFab.setOnClickListener {
            isCloseFabClicked = true
            presenter.onCloseClick()
        }

        // Puts the plan list in its collapsed state, like setSubscriptionsExpanded(false) but with
        // no transition: the annual separator becomes invisible and still keeps its space, while
        // children tagged "collapsible" are removed from layout.
        binding.subscriptionContent.forEach { child ->
            when {
                child.id == R.id.annual_separator -> child.invisible()
                child.tag == "collapsible" -> child.gone()
            }
        }

        binding.featuresTable.adapter = PremiumFeaturesAdapter(presenter.getFeatures())
        binding.morePlansButton.setOnClickListener {
            presenter.onToggleExpandClick()
        }

        binding.monthlyClickView.setOnClickListener {
            presenter.onSubscriptionSelected(SubscriptionType.MONTHLY)
        }
        binding.annualClickView.setOnClickListener {
            presenter.onSubscriptionSelected(SubscriptionType.ANNUAL)
        }
        binding.lifetimeClickView.setOnClickListener {
            presenter.onSubscriptionSelected(SubscriptionType.LIFETIME)
        }
        binding.subscribeButton.setOnClickListener {
            isCloseFabClicked = false
            presenter.onSubscribeClick(requireActivity())
        }
        binding.restorePurchase.setOnClickListener {
            presenter.onRestorePurchaseClick()
        }

        if (requireActivity() is StepComposerActivity) {
            // Only inside StepComposerActivity, the root is padded by the system window insets,
            // and the insets are then consumed so that child views do not apply them a second
            // time.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsets: WindowInsetsCompat ->
                view.run {
                    setPadding(
                        windowInsets.systemWindowInsetLeft,
                        windowInsets.systemWindowInsetTop,
                        windowInsets.systemWindowInsetRight,
                        windowInsets.systemWindowInsetBottom
                    )
                }
                windowInsets.consumeSystemWindowInsets()
            }
        }

        try {
            // Falls back to the isInitialPromo field when the arguments bundle is missing.
            binding.subscribeSkipButton.setVisible(args.isInitialPromo)
        } catch (e: java.lang.IllegalStateException) {
            binding.subscribeSkipButton.setVisible(isInitialPromo)
        }
        binding.subscribeSkipButton.setOnClickListener {
            isCloseFabClicked = false
            close()
        }
        // The card is read as one spoken unit: testimonial text, a line break, then "author,
        // author subtitle".
        binding.testimonialCard.contentDescription =
            "${getString(R.string.subscription_promo_testimonial_text)}\n${getString(R.string.subscription_promo_testimonial_author)}, ${getString(R.string.subscription_promo_testimonial_author_subtitle)}"

        (EventLiveData.remoteConfigPaywallLiveData.value as? Paywall)?.let {
            // Applied only when the live data holds a Paywall; if it holds null or another type,
            // the layout's default texts and an empty benefits list remain.
            benefitsAdapter.submitList(it.benefits)
            binding.paywallTitle.text = it.title
            binding.paywallSubtitle.text = it.subtitle
            binding.paywallLabel.text = it.labelText
        }
    }

    override fun showBlackFriday() {
        // Reads args.purchaseOrigin directly, not getPurchaseOrigin(), so it relies on navigation
        // arguments being present; the NavOptions pop the current destination inclusively, so
        // going back from the Black Friday screen skips this paywall.
        findNavController().navigate(SubscriptionPromoFragmentDirections
            .actionSubscriptionPromoFragmentToBlackFridayFragment(args.purchaseOrigin),
            findNavController().currentDestination?.run {
                NavOptions.Builder()
                    .setPopUpTo(id, true)
                    .build()
            })
    }

    override fun setSubscriptionsExpanded(isExpanded: Boolean) {
        // Animates the visibility changes below inside the subscription card.
        TransitionManager.beginDelayedTransition(binding.subscriptionCard)

        binding.subscriptionContent.forEach { child ->
            when {
                child.id == R.id.annual_separator -> {
                    if (!isExpanded) {
                        child.invisible()
                    } else {
                        child.visible()
                    }
                }

                child.tag == "collapsible" -> {
                    if (!isExpanded) {
                        child.gone()
                    } else {
                        child.visible()
                    }
                }
            }
        }

        // The "more plans" entry is shown only while the list is collapsed; once expanded, it has
        // nothing left to reveal.
        binding.morePlansLayout.setVisible(!isExpanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initUi()
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set on resume and cleared in onStop, not onPause, so the bottom navigation
        // stays hidden while this screen is only partly covered.
        EventLiveData.isBottomNavigationGone.value = true
    }

    override fun onStop() {
        super.onStop()
        EventLiveData.isBottomNavigationGone.value = false
    }

    /**
     * The three checkboxes act as one radio group: exactly one matches type. A lifetime plan shows
     * the purchase text; for the others, a trial string such as "7 days" is formatted into the
     * subscribe text, and a null or blank one selects the no-trial text.
     */
    override fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?) {
        binding.monthlyCheckbox.isChecked = type == SubscriptionType.MONTHLY
        binding.annualCheckbox.isChecked = type == SubscriptionType.ANNUAL
        binding.lifetimeCheckbox.isChecked = type == SubscriptionType.LIFETIME
        if (type == SubscriptionType.LIFETIME) {
            binding.subscribeButton.setText(R.string.subscription_promo_purchase_button_text)
        } else {
            binding.subscribeButton.text = if (!trialPeriodString.isNullOrBlank()) {
                getString(R.string.subscription_promo_subscribe_button_text, trialPeriodString)
            } else {
                getString(R.string.subscription_promo_subscribe_button_text_no_trial)
            }
        }
    }

    override fun setSubscriptions(
        monthly: SubscriptionListItem,
        annual: SubscriptionListItem,
        lifetime: SubscriptionListItem
    ) {
        // Builds "title — price" with only the appended price part colored, then freezes the
        // builder into an immutable SpannedString.
        binding.monthlyTitle.text = SpannableStringBuilder(monthly.title).apply {
            append(
                " — ${monthly.formattedPrice}",
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.monthlyTitle.context,
                        R.color.paywallTextPriceColor
                    )
                ),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }.let(SpannedString::valueOf)
        val paywall = EventLiveData.remoteConfigPaywallLiveData.value as? Paywall
        // Without a remote paywall config the discounted price layout is shown
        binding.annualTitle.text = if (paywall != null && !paywall.isAnnualPriceWithDiscount) {
            SpannableStringBuilder(annual.title).apply {
                append(
                    " — ${annual.formattedPrice}",
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.annualTitle.context,
                            R.color.paywallTextPriceColor
                        )
                    ),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }.let(SpannedString::valueOf)
        } else {
            // Discount layout: the presenter's price without discount is struck through, followed
            // by a space and the annual price, with the plan title left out.
            SpannableStringBuilder().apply {
                append(presenter.priceWithoutDiscount, StrikethroughSpan(), Spanned.SPAN_COMPOSING)
                append(" ${annual.formattedPrice}")
            }.let(SpannedString::valueOf)
        }

        binding.lifetimeTitle.text = SpannableStringBuilder(lifetime.title).apply {
            append(
                " — ${lifetime.formattedPrice}",
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.lifetimeTitle.context,
                        R.color.paywallTextPriceColor
                    )
                ),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }.let(SpannedString::valueOf)

        binding.monthlyDesc.text = monthly.description
        binding.annualDesc.text = annual.description
        binding.lifetimeDesc.text = lifetime.description
        // Resets the button to the no-trial text; a later setSubscriptionSelected call replaces it
        // with the text for the chosen plan.
        binding.subscribeButton.text = getString(R.string.subscription_promo_subscribe_button_text_no_trial)

        // These descriptions are built from the title and description texts just set, so they must
        // come after those assignments; the annual one is prefixed with the badge text.
        binding.annualClickView.contentDescription = "${
            getString(R.string.subscriptions_promo_annual_badge)
        } - ${binding.annualTitle.text}, ${binding.annualDesc.text}"

        binding.monthlyClickView.contentDescription = "${binding.monthlyTitle.text}, ${binding.monthlyDesc.text}"
        binding.lifetimeClickView.contentDescription = "${binding.lifetimeTitle.text}, ${binding.lifetimeDesc.text}"

        // Each delegate builds the role description when accessibility node info is created, so it
        // reports the checkbox state at that moment ("radio button, enabled" or "radio button,
        // disabled") rather than the state at setup time.
        ViewCompat.setAccessibilityDelegate(
            binding.annualClickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    v: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    info.roleDescription = "${getString(R.string.title_radio_button)}, ${
                        if (binding.annualCheckbox?.isChecked == true) getString(R.string.title_enabled)
                        else getString(R.string.title_disabled)
                    }"
                }
            }
        )
        ViewCompat.setAccessibilityDelegate(
            binding.monthlyClickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    v: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    info.roleDescription = "${getString(R.string.title_radio_button)}, ${
                        if (binding.monthlyCheckbox.isChecked) getString(R.string.title_enabled)
                        else getString(R.string.title_disabled)
                    }"
                }
            }
        )
        ViewCompat.setAccessibilityDelegate(
            binding.lifetimeClickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    v: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    info.roleDescription = "${getString(R.string.title_radio_button)}, ${
                        if (binding.lifetimeCheckbox.isChecked) getString(R.string.title_enabled)
                        else getString(R.string.title_disabled)
                    }"
                }
            }
        )
    }

    override fun showToast(s: String) {
        // Uses the host activity as the toast context, so it must be called while the fragment is
        // attached.
        requireActivity().longToast(s)
    }

    override fun toggleLoading(isLoading: Boolean) {
        // While loading, the content is made invisible rather than gone, so the card keeps its
        // size while the progress indicator and the overlay are shown.
        TransitionManager.beginDelayedTransition(binding.root)
        if (isLoading) {
            binding.subscriptionContent.invisible()
        } else {
            binding.subscriptionContent.visible()
        }
        binding.progress.setVisible(isLoading)
        binding.inputOverlay.setVisible(isLoading)
    }

    override fun close() {
        // The host activity decides how to close: a SubscriptionPromoDialogActivity is handled by
        // the first branch, an initial promo navigates up, and any other host gets a back press.
        requireActivity().run {
            // Same fallback as in initUi: the field is used when the arguments bundle is missing.
            val isInitPromo = try {
                args.isInitialPromo
            } catch (e: IllegalStateException) {
                isInitialPromo
            }
            when {
                this is SubscriptionPromoDialogActivity -> close()
                isInitPromo -> navigateUp()
                else -> requireActivity().onBackPressed()
            }
        }
    }

    override fun closePurchased(isTrial: Boolean) {
        // The purchase is logged and the post-subscription screen started before closing, while
        // requireActivity() is still valid (a back press in the dashboard removes this fragment at once).
        logPurchaseEvent(isTrial)
        launchActivity(PostSubscriptionActivity::class)
        close()
    }

    /**
     * Initializes the analytics manager with the current activity if the manager reports that it
     * is not initialized yet, then logs a trial or paid purchase. An
     * UninitializedPropertyAccessException, whether from the lateinit field or from inside the
     * manager, drops the event without stopping the close flow.
     */
    private fun logPurchaseEvent(isTrial: Boolean) {
        try {
            if (!analyticsManager.isSingularInitialized()) {
                analyticsManager.initActivity(requireActivity())
            }
            analyticsManager.logPurchaseEvent(isTrial)
        } catch (e: UninitializedPropertyAccessException) {
            //do nothing
        }
    }

    private fun initAdapter() {
        // A new adapter is created for each view, so benefits from a previous view are not carried
        // over.
        benefitsAdapter = BenefitsAdapter()
        binding.rvBenefits.adapter = benefitsAdapter
    }
}
