/*
 * Shows the settings menu, using a phone or tablet layout chosen by a boolean resource, and
 * carries out the screen actions the presenter requests. onCreate injects and attaches the
 * presenter. onCreateView inflates one of two bindings. onViewCreated wires the menu list and
 * collapsing title, takes the embedded NavController on tablets, then starts presenter loading.
 * The presenter answers through the SettingsView callbacks: menu data goes to the Epoxy
 * controller, item clicks go back to the presenter, and navigation requests go through
 * BaseFragment on phones or the embedded nav host on tablets.
 */
package com.lordarex.zenvotia3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsBinding
import com.lordarex.zenvotia3.databinding.FragmentSettingsTabletBinding
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.passcode.PasscodePromptActivity
import com.lordarex.zenvotia3.ui.settings.epoxy.SettingsMenuController
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuItem
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.ui.welcome.WelcomeActivity
import com.lordarex.zenvotia3.utils.BrowserUtils
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.launchFeedbackEmailEditor
import com.lordarex.zenvotia3.utils.launchRequestFeatureEmailEditor
import com.lordarex.zenvotia3.utils.openGooglePlay
import com.lordarex.zenvotia3.utils.shareThisApp
import javax.inject.Inject

class SettingsFragment : BaseFragment(), SettingsView {

    /**
     * Phone-layout binding, set only when onCreateView takes the phone branch and cleared in
     * onDestroyView.
     */
    private var binding: FragmentSettingsBinding? = null

    @Inject
    lateinit var presenter: SettingsPresenter

    private var tabletBinding: FragmentSettingsTabletBinding? = null
    /**
     * Set in onCreateView and read later by onViewCreated and navigateTo, so it picks both the
     * binding and the navigation path.
     */
    private var isTablet: Boolean = false

    /**
     * Created once per fragment instance and outlives the view, so each new view attaches this
     * same controller to its recycler.
     */
    private val controller = SettingsMenuController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because reading the lateinit presenter earlier
        // throws.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Read from resources, so the value follows whatever resource qualifiers define isTablet.
        isTablet = inflater.context.resources.getBoolean(R.bool.isTablet)

        return if(isTablet) {
            tabletBinding = FragmentSettingsTabletBinding.inflate(inflater, container, false)
            tabletBinding!!.root
        } else {
            binding = FragmentSettingsBinding.inflate(inflater, container, false)
            binding!!.root
        }
    }

    private fun initUi() {

        // Requires that onCreateView took the phone branch; otherwise this throws.
        val binding = binding!!

        ViewCompat.setAccessibilityHeading(binding.appBar, true)

        binding.settingsMenuRecycler.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            setController(controller)
        }

        //use the toolbar as the activity's action bar
        if (!isTablet) {
            (requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        }

        // Fades the titles as the bar collapses. With totalScrollRange 200, offset 0 gives
        // progress 1, offset -150 gives 0.25 and offset -200 gives 0. The layout alpha uses
        // progress times five, so it stays at or above 1 until progress drops below 0.2 and fades
        // only in the last fifth of the collapse.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val progress = Math.abs(Math.abs(offset) - appBarLayout.totalScrollRange).toFloat() /
                    appBarLayout.totalScrollRange

            // Reads the field rather than the local, so the listener always sees the fragment's
            // current binding.
            this@SettingsFragment.binding!!.expandedTitle.alpha = Math.max(0f, progress)
            this@SettingsFragment.binding!!.expandedTitleLayout.alpha = Math.max(0f, progress * 5f)
        })
    }

    private fun initUiTablet() {

        val tabletBinding = tabletBinding!!

        ViewCompat.setAccessibilityHeading(tabletBinding.appBar, true)

        tabletBinding.settingsMenuRecycler.apply {
            layoutManager = LinearLayoutManager(tabletBinding.root.context, LinearLayoutManager.VERTICAL, false)
            setController(controller)
        }

        // Same fade rule as the phone layout, applied to the tablet binding.
        tabletBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val progress = Math.abs(Math.abs(offset) - appBarLayout.totalScrollRange).toFloat() /
                    appBarLayout.totalScrollRange

            this@SettingsFragment.tabletBinding!!.expandedTitle.alpha = Math.max(0f, progress)
            this@SettingsFragment.tabletBinding!!.expandedTitleLayout.alpha = Math.max(0f, progress * 5f)
        })
    }

    /**
     * Both references are dropped so the fragment holds no views after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabletBinding = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isTablet) {
            initUiTablet()
            // The cast requires the tablet layout to contain a NavHostFragment with this id.
            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_settings) as NavHostFragment
            // Must be assigned before any tablet navigateTo call, since the lateinit field throws
            // if read unset.
            tabletNavController = navHostFragment.navController
        } else {
            initUi()
        }

        // Runs on each new view, so the menu and sync-state subscription are set up again after
        // the view is recreated.
        presenter.loadData()
        presenter.subscribeSyncState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after loadData. Returning from a
        // sub-screen or the passcode prompt therefore refreshes the menu.
        presenter.reloadData()
    }

    override fun onSettingsLoaded(settingsData: List<Pair<Int?, List<SettingsMenuItem>>>) {
        // Each group is an optional header string resource with its items. Clicks go to the
        // presenter through the bound reference.
        controller.setData(settingsData, presenter::onSettingsItemClick)
    }

    override fun sendEmail(userId: Long, address: String) {
        requireActivity().launchFeedbackEmailEditor(userId, address)
    }

    override fun sendEmailRequestFeature(userId: Long, string: String) {
        requireActivity().launchRequestFeatureEmailEditor(userId, string)
    }

    /**
     * Opens the link through BrowserUtils with the window background colour.
     */
    override fun openUrl(url: String) {
        BrowserUtils.openCompatUrl(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.windowBackground),
            url
        )
    }

    override fun launchAppRate() {
        requireActivity().openGooglePlay()
    }

    override fun launchAppShare() {
        requireActivity().shareThisApp()
    }

    override fun launchWalkthrough() {
        launchActivity(WelcomeActivity::class)
    }

    /**
     * setEnabled is passed straight to the prompt, which toggles the passcode to that state.
     */
    override fun showPasscodePrompt(setEnabled: Boolean) {
        PasscodePromptActivity.launchActivityTogglePasscode(requireActivity(), setEnabled)
    }

    //region Tablet settings flows -------------------------------------------------------------->
    private fun navigateToTablet(action: Int) = when (action) {
        //map the action to its settings screen in the tablet nav host
        R.id.action_settingsFragment_to_exportJournalFragment ->
            navigateTablet(R.id.exportJournalFragment)
        R.id.action_settingsFragment_to_settingsWritingAndMediaFragment ->
            navigateTablet(R.id.settingsWritingAndMediaFragment)
        R.id.action_settingsFragment_to_settingsAccountFragment ->
            navigateTablet(R.id.settingsAccountFragment)
        R.id.action_settingsFragment_to_settingsRemindersFragment ->
            navigateTablet(R.id.settingsRemindersFragment)
        R.id.action_settingsFragment_to_settingsSubscriptionFragment ->
            navigateTablet(R.id.settingsSubscriptionFragment)
        R.id.action_settingsFragment_to_settingsTimelineFragment ->
            navigateTablet(R.id.settingsTimelineFragment)
        R.id.action_settingsFragment_to_settingsJournalSectionsFragment ->
            navigateTablet(R.id.settingsJournalSectionsFragment)
        // This action does not use the nav host. It opens the promo as a separate activity
        // instead.
        R.id.action_settingsJournalSectionsFragment_to_subscriptionPromoFragment ->
            launchSubscriptionPromoDialog()

        //fallback route to subscription promo screen
        else -> {
            // Any action id not matched above lands on the subscription promo destination.
            navigateTablet(R.id.subscriptionPromoFragment)
        }
    }

    /**
     * Phones keep BaseFragment's navigation. Tablets show the chosen screen beside the menu.
     */
    override fun navigateTo(action: Int) {
        if(!isTablet) super.navigateTo(action)
        else navigateToTablet(action)
    }

    private lateinit var tabletNavController: NavController

    private fun navigateTablet(resId: Int) {
        tabletNavController.navigate(resId)
    }

    private fun launchSubscriptionPromoDialog() {
        // The extras mark the promo as not the initial one and record the settings sections as the
        // purchase origin.
        launchActivity(SubscriptionPromoDialogActivity::class, arrayOf(
            "initial_promo" to false,
            "purchase_origin" to PurchaseOrigin.settingsSections
        ))
    }
    //endregion Tablet settings flows ----------------------------------------------------------->
}
