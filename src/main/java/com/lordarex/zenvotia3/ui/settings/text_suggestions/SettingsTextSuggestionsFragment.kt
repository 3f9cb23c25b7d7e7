/*
 * Shows and edits the list of text suggestions for one record-section item type, as a passive view
 * driven by an injected presenter. onCreate injects and attaches the presenter and gives it the
 * navigation argument. onViewCreated then builds the toolbar, the Epoxy list and the buttons
 * before asking the presenter to load data. Taps, dialog input and drag moves go to the presenter,
 * which redraws the screen through view callbacks such as onItemSuggestionsLoaded and
 * toggleLoading. Reordering runs through EpoxyTouchHelper and is allowed only for rows in edit
 * mode.
 */
package com.lordarex.zenvotia3.ui.settings.text_suggestions

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyTouchHelper
import com.google.android.material.button.MaterialButton
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.Config
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy.SettingsItemTextSuggestionModel
import com.lordarex.zenvotia3.ui.settings.text_suggestions.epoxy.SettingsItemTextSuggestionsController
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.setTextColorRes
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.databinding.FragmentSettingsTextSuggestionsBinding
import javax.inject.Inject

class SettingsTextSuggestionsFragment: BaseBindingFragment<FragmentSettingsTextSuggestionsBinding>(
    FragmentSettingsTextSuggestionsBinding::inflate
), SettingsTextSuggestionsView {

    /**
     * Kept so that onItemSuggestionsLoaded can switch the label between edit and done; it stays
     * null until initUi runs.
     */
    private var actionButton: MaterialButton? = null

    /**
     * Read from a boolean resource in onCreate; it decides whether the toolbar title is set and
     * how the subscription promo opens.
     */
    private var isTablet: Boolean = false

    /**
     * A single controller lasts for the fragment's lifetime and is given to the recycler each time
     * the view is built.
     */
    private val controller = SettingsItemTextSuggestionsController()

    /**
     * Assigned in initReorderSupport; onStartDragging needs it to begin a drag by hand.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private val args: SettingsTextSuggestionsFragmentArgs by navArgs()

    @Inject lateinit var presenter: SettingsTextSuggestionsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the presenter is used on the next line, because reading the
        // lateinit field earlier throws.
        App.component.inject(this)
        presenter.attach(this)
        // The presenter gets the item type before any view exists; the actual load waits for
        // onViewCreated.
        presenter.init(args.recordSectionItemType)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    private fun initUi() {
        binding.toolbar.toolbarSettings.apply {
            setupWithNavController(findNavController())
        }

        // Only tablets set the title here, and toolbarTitle is nullable, so the call is skipped
        // when the layout has no such view.
        if(isTablet) {
            binding.toolbar.toolbarTitle?.setText(R.string.settings_text_suggestions_title)
        }

        actionButton = binding.toolbar.edit.root
        actionButton?.setOnClickListener {
            presenter.onToggleEditModeClick()
        }
        binding.toolbar.edit.root.visible()

        binding.recyclerTextSuggestions.apply {
            setController(controller)
            addItemDecoration(DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
                .apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.divider_vertical_1dp_gray_inset_left_16dp
                        )!!
                    )
                })
        }

        binding.addSuggestionButton.setOnClickListener {
            presenter.onAddSuggestionClick()
        }

        binding.resetDefaults.setOnClickListener {
            presenter.onResetDefaultsClick()
        }

        // Called after setController, so the touch helper works on the controller that already
        // drives this recycler.
        initReorderSupport(binding.recyclerTextSuggestions)
    }

    private fun initReorderSupport(recycler: EpoxyRecyclerView) {
        itemTouchHelper = EpoxyTouchHelper.initDragging(controller)
            .withRecyclerView(recycler)
            .forVerticalList()
            .withTarget(SettingsItemTextSuggestionModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<SettingsItemTextSuggestionModel>() {
                override fun onModelMoved(
                    fromPosition: Int,
                    toPosition: Int,
                    modelBeingMoved: SettingsItemTextSuggestionModel,
                    itemView: View
                ) {
                    // Only the moved model's title and its old and new adapter positions are
                    // passed on.
                    presenter.onSuggestionMoved(modelBeingMoved.title, fromPosition, toPosition)
                }

                // Dragging is only allowed while in edit mode
                override fun isDragEnabledForModel(model: SettingsItemTextSuggestionModel): Boolean {
                    return model.isEditMode
                }

                // These overrides stay empty, so no extra visual change happens on clear, drag
                // start or release.
                override fun clearView(model: SettingsItemTextSuggestionModel, itemView: View) {}

                override fun onDragStarted(
                    model: SettingsItemTextSuggestionModel,
                    itemView: View,
                    adapterPosition: Int
                ) {
                }

                override fun onDragReleased(model: SettingsItemTextSuggestionModel, itemView: View) {
                }
            })
    }

    /**
     * Passed to the controller as ::onStartDragging so a row can begin a drag itself; if the model
     * has no bound holder, for example because it is scrolled off screen, nothing happens.
     */
    fun onStartDragging(model: EpoxyModel<*>) {
        val holder = controller.adapter.boundViewHolders.getHolderForModel(model)
        if (holder != null) {
            itemTouchHelper?.startDrag(holder)
        }
    }

    override fun showCreateSuggestionDialog() {
        // With waitForPositiveButton the callback fires only when Create is pressed, and
        // allowEmpty false keeps that button disabled while the input is blank.
        MaterialDialog(requireActivity())
            .title(R.string.alert_new_suggestion_title)
            .input(waitForPositiveButton = true, allowEmpty = false) { _, charSequence ->
                presenter.onSuggestionCreated(charSequence)
            }
            .cancelable(true)
            .positiveButton(R.string.title_create)
            .negativeButton(R.string.title_cancel)
            .show()
    }

    /**
     * Defaults are reset only after the positive button leads to onResetDefaultsConfirmClick;
     * cancel just closes the dialog.
     */
    override fun showResetSuggestionsDialog() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_reset_suggestions_title)
            .message(R.string.alert_reset_suggestions_message)
            .positiveButton(R.string.title_reset_defaults) {
                presenter.onResetDefaultsConfirmClick()
            }
            .negativeButton(R.string.title_cancel)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()

        // Requested after initUi, so the controller and buttons exist when the results come back.
        presenter.loadData()
    }

    override fun onItemSuggestionsLoaded(items: List<String>, isEditMode: Boolean) {
        // The layout changes made below are animated inside the card.
        TransitionManager.beginDelayedTransition(binding.cardContainer)

        // Remove clicks go straight to the presenter, while drag starts come back to this
        // fragment.
        controller.setData(items, isEditMode, presenter::onSuggestionRemoveClick, ::onStartDragging)

        // New suggestions can be added only outside edit mode and below 50 items
        toggleAddSuggestionEnabled(!isEditMode && items.size < Config.MAX_SUGGESTIONS_PER_ITEM)

        // In edit mode reset is disabled and dimmed: isEditMode true gives a disabled-color tint,
        // secondary text color and alpha 0.3; otherwise it shows a white tint, red text and full
        // alpha.
        binding.resetDefaults.apply {
            isEnabled  = !isEditMode
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if(isEditMode)
                R.color.buttonPrimaryDisabled else R.color.white))
            setTextColorRes(if(isEditMode) R.color.buttonTextSecondary else R.color.red)
            alpha = if(isEditMode) .3f else 1f
        }

        actionButton?.setText(if(isEditMode) R.string.title_done else R.string.title_edit)
    }

    override fun toggleAddSuggestionEnabled(isEnabled: Boolean) {
        binding.addSuggestionButton.apply {
            this.isEnabled = isEnabled
            alpha = if(isEnabled) 1f else .3f
        }
    }

    override fun toggleLoading(isLoading: Boolean) {
        // Every toolbar menu item is disabled while loading and enabled again afterwards.
        for (item in binding.toolbar.toolbarSettings.menu) {
            item.isEnabled = !isLoading
        }

        // The blocker covers the card and takes touches during loading, while the list fades to
        // alpha 0.3 over 300 ms and back to 1.
        binding.cardInputBlocker.setVisible(isLoading)
        binding.resetDefaults.isEnabled = !isLoading
        binding.textSuggestionsContainer.animate()
            .alpha(if(isLoading) .3f else 1f)
            .setDuration(300L)
            .start()
    }

    override fun setTitle(title: String) {
        binding.sectionTitle.setText(title)
    }

    override fun launchSubscriptionPromo() {
        // Tablets open the promo as a separate activity with initial_promo false and the
        // suggestions purchase origin; phones navigate to the promo fragment with the same origin
        // and a false flag.
        if(isTablet) {
            launchActivity(
                SubscriptionPromoDialogActivity::class,
                arrayOf(
                    "initial_promo" to false,
                    "purchase_origin" to PurchaseOrigin.settingsSuggestions
                )
            )
        }
        else {
            navigateTo(SettingsTextSuggestionsFragmentDirections.actionSettingsTextSuggestionsFragmentToSubscriptionPromoFragment(PurchaseOrigin.settingsSuggestions, false))
        }
    }
}
