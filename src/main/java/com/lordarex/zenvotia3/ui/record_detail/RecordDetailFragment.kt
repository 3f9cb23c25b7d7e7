/*
 * Shows one record in an Epoxy recycler and passes user actions to an injected presenter, which
 * calls back through the RecordDetailView methods. onCreate injects dependencies and attaches the
 * presenter. onViewCreated wires the views and then gives the presenter the record UUID taken from
 * the arguments. Each onRecordChanged call feeds the controller and refreshes the background, the
 * edit button, the delete button and the inspiration quote. The other overrides open a dialog, a
 * share sheet or another activity when the presenter asks.
 */
package com.lordarex.zenvotia3.ui.record_detail

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentRecordDetailBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.CustomShareSheetFragmentDirections
import com.lordarex.zenvotia3.ui.fullscreen_gallery.ContentGalleryActivity
import com.lordarex.zenvotia3.ui.record_detail.epoxy.RecordDetailController
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailChallenge
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailDailyInspiration
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailItem
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailQuote
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.setTextColorRes
import com.lordarex.zenvotia3.utils.withArguments
import java.util.UUID
import javax.inject.Inject

class RecordDetailFragment : BaseBindingFragment<FragmentRecordDetailBinding>(FragmentRecordDetailBinding::inflate), RecordDetailView {

    /**
     * Stays false until initUi reads the resource flag; initToolbar and setTitle branch on it.
     */
    private var isTablet = false

    @Inject
    lateinit var analyticsManager: AnalyticsManager;

    @Inject
    lateinit var presenter: RecordDetailPresenter

    /**
     * Created once per fragment instance, so it outlives view recreation; initUi attaches it to
     * each new recycler.
     */
    private val controller = RecordDetailController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first because presenter and analyticsManager are lateinit and attach
        // reads presenter.
        App.component.inject(this)
        presenter.attach(this)
        // Logs on every onCreate, so a recreated fragment logs again.
        analyticsManager.logJournalOpen();
    }

    private fun initUi() = with(binding) {
        // Read before initToolbar, which depends on it.
        isTablet = root.context.resources.getBoolean(R.bool.isTablet)
        initToolbar()

        recycler.apply {
            layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
            setController(controller)
        }

        // Lets Epoxy models in the recycler receive visibility callbacks.
        EpoxyVisibilityTracker().attach(recycler)

        deleteFab.setOnClickListener { presenter.onDeleteRecordClick() }
    }

    private fun initToolbar() {
        // On tablets no navigation click listener is set, so the toolbar's navigation icon does
        // nothing here.
        if(isTablet.not()) {
            binding.toolbar.root.setNavigationOnClickListener { navigateUp() }
        }
        binding.menuEdit.setOnClickListener{ presenter.onMenuEditClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the controller are wired before presenter.init, so any record the presenter
        // reports finds them ready.
        initUi()
        // requireArguments throws if the fragment was built without arguments; the cast fails if
        // the UUID is absent, so build it through newInstance.
        val recordUuid = requireArguments().getSerializable(ARG_RECORD_UUID) as UUID
        presenter.init(recordUuid)
    }

    private fun setBackgroundColor(record: RecordDetailItem){

        // Items whose UUID matches an attachment count as filled even when their own content is
        // blank.
        val attachmentSectionUuids = record.recordWithAttachments.attachments.mapNotNull { it.sectionOrItemUuid }

        // Sections that have at least one item with an attachment or non-blank content
        val filledSections = record.recordWithAttachments.record.content?.sections?.filter { section ->
            section.items.map { item ->
                if (item.uuid in attachmentSectionUuids || item.isNotBlank()) 1 else 0
            }.sum() > 0
        } ?: listOf()

        if (filledSections.lastOrNull() != null && !record.isEditModeEnabled){
            _binding?.recycler?.setBackgroundResource(R.color.neutrals_isabelline)
        }
        else{
            _binding?.recycler?.setBackgroundResource(R.color.neutrals_isabelline)
        }

    }

    private fun initToolbarMenu(isEditModeEnabled: Boolean) {
        if (isEditModeEnabled) {
            // Edit mode shows Done on the secondary tint and reveals the delete button; otherwise
            // it shows Edit and hides it. This runs on every record update, so the two states
            // never drift apart.
            binding.menuEdit.setText(R.string.title_done)
            binding.menuEdit.backgroundTintList =
                ColorStateList.valueOf(binding.menuEdit.context.color(R.color.colorSecondary))
            binding.menuEdit.setTextColorRes(R.color.buttonTextPrimary)
            binding.deleteFab.show()

        } else {
            binding.menuEdit.setText(R.string.title_edit)
            binding.menuEdit.backgroundTintList =
                ColorStateList.valueOf(binding.menuEdit.context.color(R.color.buttonSecondary))
            binding.menuEdit.setTextColorRes(R.color.buttonTextSecondary)

            binding.deleteFab.hide()
        }
    }

    override fun onRecordChanged(record: RecordDetailItem) {
        // The selected reflection comes from the fragment arguments and falls back to an empty
        // string when absent. The presenter is passed in so the Epoxy models can report clicks to
        // it.
        controller.setData(requireArguments().getString(SELECTED_REFLECTION) ?: "" ,record, presenter)
        setBackgroundColor(record);

        initToolbarMenu(record.isEditModeEnabled)
        initDailyInspirationRenderView(record.dailyInspiration)
    }

    override fun showDeleteConfirmDialog() {
        MaterialDialog(requireActivity())
            .title(R.string.alert_dialog_delete_record_title)
            .message(R.string.alert_dialog_delete_record_desc)
            .positiveButton(R.string.alert_dialog_delete_record_confirm_button) {
                presenter.onDeleteRecordConfirm()
            }
            .negativeButton(R.string.title_cancel)
            .onShow {
                // Applied in onShow because the action buttons exist only once the dialog is
                // shown.
                it.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(it.context, R.color.red))
            }
            .show()
    }


    private fun initDailyInspirationRenderView(inspiration: RecordDetailDailyInspiration?) {
        // A null inspiration leaves the quote views holding whatever they showed before.
        inspiration?.let {
            when (inspiration) {
                is RecordDetailQuote -> {
                    binding.quote.quoteRenderText.text = inspiration.text
                    binding.quote.quoteRenderAuthor.text = inspiration.author
                }
                is RecordDetailChallenge -> {
                    binding.quote.quoteRenderText.text = inspiration.text
                    // A challenge has no author, so the author slot shows the fixed
                    // weekly-challenge title instead.
                    binding.quote.quoteRenderAuthor.setText(R.string.inspiration_weekly_challenge_title)
                }
            }
        }
    }

    override fun getDailyInspirationView(): View {
        // Returns the same view that initDailyInspirationRenderView fills with text and author.
        return binding.quote.quoteRenderView
    }

    override fun setTitle(title: String) {
        if(isTablet) binding.toolbar.toolbarTitle?.text = title
        else binding.toolbar.toolbarTitle.text = title
    }

    override fun launchShareDailyInspiration(defaultIntent: Intent, instagramStoryIntent: Intent) {
        // The default intent goes to the share sheet whole, but only the data URI of the Instagram
        // story intent is passed.
        navigateTo(
            CustomShareSheetFragmentDirections.actionGlobalCustomShareSheetFragment(
                defaultIntent = defaultIntent,
                title = getString(R.string.alert_quote_share_destination_standard),
                instaStoryUri = instagramStoryIntent.data
            )
        )
    }

    override fun launchStepComposer(recordUuid: UUID, recordSectionType: RecordSectionType, scrollToPosition: Int) {
        // Always opens the composer in edit mode on the given section, scrolled to the given
        // position.
        launchActivity(
            StepComposerActivity.launchIntent(
                context = requireActivity(),
                action = StepComposerActivityAction.EDIT_SECTION,
                recordUuid = recordUuid,
                recordSectionType = recordSectionType,
                isEditMode = true,
                scrollToPosition = scrollToPosition
            )
        )
    }

    override fun launchAttachmentGallery(recordUuid: UUID, attachmentUuid: UUID) {
        ContentGalleryActivity.launchAttachmentsGallery(
            context = requireActivity(),
            recordUuid = recordUuid,
            scrollToUuid = attachmentUuid
        )
    }

    companion object {
        private const val ARG_RECORD_UUID = "record_uuid"
        private const val SELECTED_REFLECTION = "selected_reflection"

        /**
         * Stores the values under the keys that onViewCreated and onRecordChanged read back.
         */
        fun newInstance(uuid: UUID, selectedReflection: String) = RecordDetailFragment().withArguments(
            ARG_RECORD_UUID to uuid,
            SELECTED_REFLECTION to selectedReflection,
        )
    }
}
