/*
 * Timeline settings screen with three toggle rows: gratitude snippets, on this day and featured
 * guides. Clicks on a row go to the injected presenter, which pushes switch states back through
 * the SettingsTimelineView set methods, and this fragment changes the switches only there. The
 * presenter is attached and initialised in onCreate, while data loads in onViewCreated once the
 * views exist. Each row also gets an accessibility delegate that announces it as a switch with its
 * current enabled or disabled state.
 */
package com.lordarex.zenvotia3.ui.settings.timeline

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsTimelineBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.launchActivity
import javax.inject.Inject

class SettingsTimelineFragment : BaseBindingFragment<FragmentSettingsTimelineBinding>(FragmentSettingsTimelineBinding::inflate),
        SettingsTimelineView {
    @Inject lateinit var presenter: SettingsTimelinePresenter

    private var isTablet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because presenter is lateinit and reading it earlier throws.
        // isTablet is read here so that initUi and launchSubscriptionPromo can branch on it.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        // Loading waits until initUi has run, because the set methods write straight into binding
        // views.
        presenter.loadData()
    }

    private fun initUi() {
        // The settings toolbar takes its up navigation from this fragment's NavController.
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())

        if (isTablet) {
            // toolbarTitle is nullable in the binding, so the safe call skips it where the layout
            // lacks it.
            binding.toolbar.toolbarTitle?.setText(R.string.timeline_title)
        }

        binding.gratitudeSnippets.title.setText(R.string.settings_timeline_show_gratitude_research)
        // Unlike the other two rows, this click passes the switch's checked state as it is before
        // the presenter acts.
        binding.gratitudeSnippets.clickView.setOnClickListener {
            presenter.onGratitudeSnippetsToggleClick(binding.gratitudeSnippets.switchView.isChecked)
        }
        binding.gratitudeSnippets.clickView.contentDescription = binding.gratitudeSnippets.title.text
        // The role text is rebuilt each time the node info is initialised, so it reflects the
        // switch state at that moment: the switch string, a comma, then the enabled or disabled
        // string.
        ViewCompat.setAccessibilityDelegate(binding.gratitudeSnippets.clickView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.roleDescription = v.context.getString(R.string.title_switch) + ", " + v.context.getString(if (binding.gratitudeSnippets.switchView.isChecked) R.string.title_enabled else R.string.title_disabled)
            }
        })

        binding.onThisDay.title.setText(R.string.settings_timeline_show_on_this_day)
        binding.onThisDay.clickView.setOnClickListener { presenter.onOnThisDayToggleClick() }
        binding.onThisDay.clickView.contentDescription = binding.onThisDay.title.text
        ViewCompat.setAccessibilityDelegate(binding.onThisDay.clickView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.roleDescription = v.context.getString(R.string.title_switch) + ", " + v.context.getString(if (binding.onThisDay.switchView.isChecked) R.string.title_enabled else R.string.title_disabled)
            }
        })

        binding.featuredGuides.title.setText(R.string.settings_timeline_show_featured_guides)
        binding.featuredGuides.clickView.setOnClickListener { presenter.onFeaturedGuidesToggleClick() }
        binding.featuredGuides.clickView.contentDescription = binding.featuredGuides.title.text
        ViewCompat.setAccessibilityDelegate(binding.featuredGuides.clickView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                info.roleDescription = v.context.getString(R.string.title_switch) + ", " + v.context.getString(if (binding.featuredGuides.switchView.isChecked) R.string.title_enabled else R.string.title_disabled)
            }
        })
    }

    override fun launchSubscriptionPromo() {
        // Tablets open the promo as a separate dialog activity with extras. Other devices navigate
        // within the navigation graph with the same purchase origin.
        if (isTablet) {
            launchActivity(SubscriptionPromoDialogActivity::class, arrayOf(
                    "initial_promo" to true,
                    "purchase_origin" to PurchaseOrigin.settingsTimeline)
            )
        } else {
            navigateTo(SettingsTimelineFragmentDirections.actionSettingsTimelineFragmentToSubscriptionPromoFragment(
                    PurchaseOrigin.settingsTimeline,
                    false))
        }
    }

    /**
     * Called by the presenter, these setters are the only place in this fragment where the
     * switches change.
     */
    override fun setGratitudeSnippets(enabled: Boolean) {
        binding.gratitudeSnippets.switchView.isChecked = enabled
    }

    override fun setOnThisDay(enabled: Boolean) {
        binding.onThisDay.switchView.isChecked = enabled
    }

    override fun setShowFeaturedGuides(showFeaturedGuides: Boolean) {
        binding.featuredGuides.switchView.isChecked = showFeaturedGuides
    }
}
