/*
 * Shows the current subscription's details in settings and passes user input to a presenter that
 * decides what to display. In onCreate the fragment injects its presenter and attaches itself as
 * the view. In onViewCreated it sets up the toolbar and the detail rows, then asks the presenter
 * to load data. The presenter answers through the view setters, which fill row summaries, show
 * errors, enable or fade input, switch to the lifetime layout or open the store's management page.
 */
package com.lordarex.zenvotia3.ui.settings.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsSubscriptionBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.BrowserUtils
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import com.revenuecat.purchases.Store
import javax.inject.Inject

class SettingsSubscriptionFragment :
    BaseBindingFragment<FragmentSettingsSubscriptionBinding>(FragmentSettingsSubscriptionBinding::inflate),
    SettingsSubscriptionView {

    /**
     * Read from a boolean resource in onCreate; when true, initUi also sets the toolbar's title
     * text.
     */
    private var isTablet = false

    @Inject
    lateinit var presenter: SettingsSubscriptionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the presenter is touched, or the lateinit property throws on first
        // access.
        App.component.inject(this)

        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    /**
     * The three rows share one layout: each gets a title, shows its summary and hides its chevron,
     * since they only display values.
     */
    private fun initUi() {
        val toolbar = binding.toolbar.toolbarSettings
        toolbar.setupWithNavController(findNavController())
        if (isTablet) {
            // The ?. skips this when the layout has no title view.
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_subscription)
        }

        binding.currentPeriod.apply {
            title.setText(R.string.settings_subscription_title_current_period)
            summary.visible()
            chevron.gone()
        }

        binding.subscribedSince.apply {
            title.setText(R.string.settings_subscription_title_subscribed_since)
            summary.visible()
            chevron.gone()
        }

        binding.renewsOn.apply {
            title.setText(R.string.settings_subscription_title_renews_on)
            summary.visible()
            chevron.gone()
        }
    }

    override fun setRenewsOnTitle(res: Int) {
        binding.renewsOn.title.setText(res)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        // initUi runs first so that a title set through setRenewsOnTitle is not overwritten by the
        // default renews-on title.
        presenter.loadData()
    }

    override fun setError(str: String?) {
        // A null message hides the error text, and any non-null message shows it.
        binding.errorText.setVisible(str != null)
        binding.errorText.text = str
    }

    override fun setSubscriptionTitle(res: Int) {
        binding.subscriptionTitle.setText(res)
    }

    override fun setPeriod(str: String) {
        binding.currentPeriod.summary.text = str
    }

    override fun setRenewsOnDate(str: String) {
        binding.renewsOn.summary.text = str
    }

    override fun setSubscribedSinceDate(str: String) {
        binding.subscribedSince.summary.text = str
    }

    /**
     * Disabling also removes the click listener, so no click reaches the presenter. All listed
     * views fade to 30% alpha over 300 ms, or back to full alpha when enabled.
     */
    override fun setInputEnabled(isEnabled: Boolean) {
        binding.manageSubscription.setEnabled(isEnabled)
        if (isEnabled) {
            binding.manageSubscription.setOnClickListener {
                presenter.onManageSubscriptionClick()
            }
        } else {
            binding.manageSubscription.setOnClickListener(null)
        }

        listOf(
            binding.currentPeriod.root,
            binding.subscribedSince.root,
            binding.renewsOn.root,
            binding.errorText,
            binding.manageSubscription,
            binding.subscriptionTitle
        ).forEach {
            it.animate().alpha(if (isEnabled) 1f else 0.3f).setDuration(300).start()
        }
    }

    override fun navigateToManageSubscriptions(store: Store, uri: Uri?) {
        // Play Store links open through an ACTION_VIEW intent. For any other store the uri opens
        // via BrowserUtils, tinted with the windowBackground colour, and nothing happens when it
        // is null.
        if (store == Store.PLAY_STORE) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            uri?.let {
                BrowserUtils.openCompatUrl(
                    requireActivity(),
                    ContextCompat.getColor(requireActivity(), R.color.windowBackground),
                    uri.toString()
                )
            }
        }
    }

    /**
     * A lifetime purchase hides the since, renews and manage views and shows the footer. The
     * current period row and the title stay visible either way.
     */
    override fun setIsLifetimePurchase(isLifetime: Boolean) {
        binding.subscribedSince.root.setVisible(!isLifetime)
        binding.renewsOn.root.setVisible(!isLifetime)
        binding.manageSubscription.setVisible(!isLifetime)

        binding.lifetimeFooter.setVisible(isLifetime)
    }
}
