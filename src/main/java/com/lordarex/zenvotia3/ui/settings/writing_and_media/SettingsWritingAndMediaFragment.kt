/*
 * Fragment screen for the writing and media settings: four toggle rows and an Epoxy list of text
 * suggestion sections. Row clicks only notify the presenter, which sets switch states back through
 * the view setters below. onCreate injects and attaches the presenter, onViewCreated builds the UI
 * and then asks the presenter to load data, and onStop hands control back to the presenter with
 * updateProfile. Saving to the gallery may need the storage permission, which is requested here
 * and reported to the presenter only when granted.
 */
package com.lordarex.zenvotia3.ui.settings.writing_and_media

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsWritingAndMediaBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.components.MiddleDividerItemDecoration
import com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy.SettingsTextSuggestionsController
import com.lordarex.zenvotia3.ui.settings.writing_and_media.epoxy.TextSuggestionSectionItem
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.hideKeyboard
import com.lordarex.zenvotia3.utils.isQ
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.shouldAskForPermissions

import javax.inject.Inject

class SettingsWritingAndMediaFragment : BaseBindingFragment<FragmentSettingsWritingAndMediaBinding>(
    FragmentSettingsWritingAndMediaBinding::inflate
), SettingsWritingAndMediaView {
    /**
     * Read from resources in onCreate; it decides whether the toolbar title is set and whether the
     * subscription promo opens as an activity or through navigation.
     */
    private var isTablet = false

    @Inject
    lateinit var presenter: SettingsWritingAndMediaPresenter

    /**
     * Created with the fragment rather than the view, so the same controller is bound to the
     * recycler again whenever the view is rebuilt.
     */
    private val textSuggestionsController = SettingsTextSuggestionsController()

    companion object {
        // Matched in onRequestPermissionsResult to tell the storage request apart from other
        // results.
        private const val REQUEST_PERMISSION_STORAGE = 123
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because presenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        App.component.inject(this)
        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    private fun initUi() {
        binding.bar.toolbarSettings.apply {
            setupWithNavController(findNavController())
        }

        // support tablets
        if (isTablet) {
            // toolbarTitle is nullable in the binding, so the title is set only when that view
            // exists in the inflated layout.
            binding.bar.toolbarTitle?.let {
                it.setText(R.string.settings_title_writing_and_media)
            }
        }

        binding.showHints.title.setText(R.string.settings_writing_and_media_show_hints)
        // The listener does not flip the switch itself; the checked state changes only when the
        // presenter calls one of the set...Enabled methods.
        binding.showHints.clickView.setOnClickListener { presenter.onShowHintsToggleClick() }

        binding.saveMediaToGallery.title.setText(R.string.settings_writing_and_media_save_media_to_gallery)
        binding.saveMediaToGallery.clickView.setOnClickListener { presenter.onSaveToGalleryToggleClick() }

        binding.showSuggestions.title.setText(R.string.settings_writing_and_media_show_text_suggestions)
        binding.showSuggestions.clickView.setOnClickListener { presenter.onShowSuggestionsToggleClick() }

        binding.hideStrikeCounter.title.setText(R.string.settings_writing_and_media_disable_streak)
        binding.hideStrikeCounter.clickView.setOnClickListener { presenter.onHideStrikeCounterToggleClick() }

        // accessibility voice over
        for (binding in listOf(
            binding.showHints,
            binding.saveMediaToGallery,
            binding.showSuggestions,
            binding.hideStrikeCounter
        )) {
            // The loop variable shadows the fragment's binding, and the titles must already be set
            // above, since their text is copied here as the description.
            binding.clickView.contentDescription = binding.title.text
            ViewCompat.setAccessibilityDelegate(binding.clickView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    // The switch is read each time the node info is built, so a screen reader
                    // hears the current state even after the presenter has changed it.
                    val switchState =
                        if (binding.switchView.isChecked)
                            R.string.title_enabled
                        else
                            R.string.title_disabled
                    // Gives a role such as the switch label, a comma, then the enabled or disabled
                    // label.
                    info.roleDescription = "${v.context.getString(R.string.title_switch)}, ${v.context.getString(
                        switchState
                    )}"
                }
            })
        }

        binding.recyclerTextSuggestions.setController(textSuggestionsController)
        // Adds a divider between list items, using a gray 1dp drawable inset 16dp from the left.
        binding.recyclerTextSuggestions.addItemDecoration(
            MiddleDividerItemDecoration(
                ContextCompat.getDrawable(
                    binding.root.context, R.drawable.divider_vertical_1dp_gray_inset_left_16dp)
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is built before loadData so that the presenter's setter calls find the binding
        // and the controller ready.
        initUi()
        presenter.loadData()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the user leaves the screen or the app goes to the
        // background.
        presenter.updateProfile()
    }

    override fun setTextSuggestionsItems(items: List<TextSuggestionSectionItem>) {
        // Each rebuild passes the section items together with the presenter's click handler, so
        // clicks on sections go straight to the presenter.
        textSuggestionsController.setData(items, presenter::onTextSuggestionsSectionClick)
    }

    override fun setHintsEnabled(isEnabled: Boolean) {
        binding.showHints.switchView.isChecked = isEnabled
    }

    override fun setSuggestionsEnabled(isEnabled: Boolean) {
        binding.showSuggestions.switchView.isChecked = isEnabled
    }

    override fun setStrikeCounterEnabled(isEnabled: Boolean) {
        binding.hideStrikeCounter.switchView.isChecked = isEnabled
    }

    override fun setSaveMediaToGalleryEnabled(isEnabled: Boolean) {
        binding.saveMediaToGallery.switchView.isChecked = isEnabled
    }

    private fun showDialogGalleryPermissionDenied() {
        MaterialDialog(requireActivity())
            .title(R.string.dialog_storage_permission_denied_title)
            .message(R.string.dialog_storage_permission_denied_message)
            .positiveButton(R.string.retry) { checkRequestSaveToGalleryPermission() }
            .negativeButton(R.string.title_cancel)
            .show()
    }

    /**
     * Returns true without checking WRITE_EXTERNAL_STORAGE when shouldAskForPermissions() is false
     * or isQ() is true; otherwise the result depends on the actual grant.
     */
    override fun hasStoragePermission(): Boolean =
        !shouldAskForPermissions() || isQ() ||
                requireActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    override fun checkRequestSaveToGalleryPermission() {
        // Does nothing when the permission is already considered held, so it can be called
        // repeatedly without prompting again.
        if (shouldAskForPermissions() && !hasStoragePermission()) {
            hideKeyboard()
            // The fragment's own requestPermissions sends the answer back to this fragment's
            // onRequestPermissionsResult with code 123.
            requestPermissions(
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_PERMISSION_STORAGE -> {
                // An empty result array, as when the request is interrupted, counts as denied; the
                // dialog's retry button calls checkRequestSaveToGalleryPermission again.
                if (!grantResults.contains(PackageManager.PERMISSION_GRANTED))
                    showDialogGalleryPermissionDenied()
                else
                    presenter.saveToGalleryEnabled()
            }

        }
        // Runs for every request code, the storage code included.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun launchSubscriptionPromo() {
        if (isTablet) {
            // On tablets the promo opens as a separate activity with initial_promo false and the
            // settingsComposer purchase origin; phones navigate inside the graph.
            launchActivity(
                SubscriptionPromoDialogActivity::class,
                arrayOf("initial_promo" to false,
                "purchase_origin" to PurchaseOrigin.settingsComposer)
            )
        } else {
            navigateTo(R.id.action_settingsWritingAndMediaFragment_to_subscriptionPromoFragment)
        }
    }
}
