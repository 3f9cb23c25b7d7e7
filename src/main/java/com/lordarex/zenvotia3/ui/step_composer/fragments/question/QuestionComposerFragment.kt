/*
 * Drives one question page of the step composer: a title, an optional hint bubble, an editable
 * answer field and a two-column grid of attached media. onCreate injects dependencies and attaches
 * the presenter. onViewCreated builds the UI, takes the record LiveData from the parent
 * StepComposerRootFragment and the pager arguments, then calls presenter.init before
 * presenter.loadData. The presenter answers through the QuestionComposerView callbacks, and user
 * typing goes back to it through textChangedListener. Margins depend on isTablet, the orientation
 * and, on phones, the insets published by windowInsetsChangedBus.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.Carousel
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.FragmentComposerQuestionBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.attachments.AttachmentsManager
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.media_picker.epoxy.MediaController
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.StepComposerRootFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.root.StepComposerRootView
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.withArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject
import kotlin.math.min

class QuestionComposerFragment :
    BaseBindingFragment<FragmentComposerQuestionBinding>(FragmentComposerQuestionBinding::inflate),
    QuestionComposerView {

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    @Inject
    lateinit var presenter: QuestionComposerPresenter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Stays false until initUi reads R.bool.isTablet, and isPhoneLandscape reads it. initUi sets
     * it before its own isPhoneLandscape call, so that call sees the real value.
     */
    private var isTablet = false

    private lateinit var mediaController: MediaController
    /**
     * Shares the parent presenter's LiveData rather than loading its own, so this page and the
     * root composer observe the same record.
     */
    private lateinit var record: LiveData<Record>

    companion object {
        private const val ARG_PAGER_POSITION = "pager_position"
        private const val ARG_RECORD_UUID = "record_uuid"
        private const val ARG_SECTION_TYPE = "section_type"
        private const val ARG_SECTION_ITEM_TYPE = "section_item_type"

        /**
         * All four arguments are required, because onViewCreated reads each one with a hard cast
         * that throws if it is missing.
         */
        fun newInstance(
            position: Int,
            recordSectionType: RecordSectionType,
            recordUuid: UUID,
            sectionItem: RecordSectionItemType
        ) = QuestionComposerFragment().withArguments(
            ARG_PAGER_POSITION to position,
            ARG_RECORD_UUID to recordUuid,
            ARG_SECTION_TYPE to recordSectionType,
            ARG_SECTION_ITEM_TYPE to sectionItem
        )
    }

    /**
     * Only afterTextChanged forwards to the presenter. onAnswerTextChanged detaches this watcher
     * while it writes text, so programmatic updates are not reported back as user edits.
     */
    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = presenter.onTextChanged(s)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.attach, because presenter is a lateinit field that
        // injection fills.
        App.component.inject(this)
        presenter.attach(this)
    }


    private fun initUi() = with(binding) {
        // This is a static Epoxy setting, so it affects every Carousel created afterwards, not
        // just this page.
        Carousel.setDefaultGlobalSnapHelperFactory(null)

        if (!presenter.showHints()) {
            questionDescription.gone()
            // invisible rather than gone keeps the description's space in the layout while the
            // bubble and text disappear.
            description.invisible()
            bubble.gone()
        }

        questionEdit.addTextChangedListener(textChangedListener)

        isTablet = resources.getBoolean(R.bool.isTablet)

        if (!isTablet) {
            with(windowInsetsChangedBus) {
                // The sticky observer receives the last published insets immediately. Those insets
                // may be null, so each margin has a dp fallback.
                observeSticky(viewLifecycleOwner) {
                    description.updateLayoutParams<LinearLayout.LayoutParams> {
                        // On R and later the description follows the top inset, or 24dp when there
                        // are none. Older releases always use a fixed 56dp.
                        topMargin = if (isR()) {
                            it?.topMargin ?: root.dip(24)
                        } else {
                            root.dip(56)
                        }
                    }

                    // The guidelines keep content inside the system bars. Without insets they
                    // default to 24dp top, 56dp bottom and 0 at the sides.
                    topGuidelineQuestion.setGuidelineBegin(it?.topMargin ?: root.dip(24))
                    bottomGuidelineQuestion.setGuidelineEnd(it?.bottomMargin ?: root.dip(56))
                    leftGuidelineQuestion.setGuidelineBegin(it?.leftMargin ?: 0)
                    rightGuidelineQuestion.setGuidelineEnd(it?.rightMargin ?: 0)
                }
            }
        }

        mediaController = MediaController()
        // The controller and the layout manager must use the same span count, or the controller's
        // spanSizeLookup will not match the grid.
        val layoutManager = GridLayoutManager(root.context, 2).apply {
            mediaController.setSpanCount(2)
            spanSizeLookup = mediaController.spanSizeLookup
        }
        mediaRecycler.layoutManager = layoutManager
        mediaRecycler.setItemSpacingDp(8)
        mediaRecycler.setController(mediaController)
        mediaRecycler.itemAnimator = null

        // Phone landscape gets a larger top margin for the title than the other layouts
        if (isPhoneLandscape()) {
            questionTitle.updateLayoutParams<LinearLayout.LayoutParams> { topMargin = root.dip(24) }
        } else {
            questionTitle.updateLayoutParams<LinearLayout.LayoutParams> { topMargin = root.dip(8) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()

        // Hard cast: this fragment only works when hosted by StepComposerRootFragment.
        record = (parentFragment as StepComposerRootFragment).presenter.record
        val args = requireArguments()
        val currentPagerPosition = args.get(ARG_PAGER_POSITION) as Int
        val recordUuid = args.get(ARG_RECORD_UUID) as UUID
        val sectionType = args.get(ARG_SECTION_TYPE) as RecordSectionType
        val sectionItemType = args.get(ARG_SECTION_ITEM_TYPE) as RecordSectionItemType

        // init must run before loadData, which works from the record and types stored by init.
        presenter.init(currentPagerPosition, recordUuid, record, sectionType, sectionItemType)
        presenter.loadData()
    }

    override fun onQuestionLoaded(questionTitle: String, questionDescription: String) {
        binding.apply {
            // The hint shows only when there is a non-blank description outside phone landscape,
            // and even then presenter.showHints() decides.
            if (questionDescription.isNotBlank() && !isPhoneLandscape()) {
                setHintVisible(presenter.showHints())
                this.questionDescription.text = questionDescription
            } else {
                setHintVisible(false)
            }
            this.questionTitle.text = questionTitle
        }
    }

    private fun isPhoneLandscape() =
        !isTablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Hidden state mirrors initUi: the description goes invisible while its neighbours go gone.
     */
    private fun setHintVisible(isVisible: Boolean) = if (isVisible) {
        binding.apply {
            questionDescription.visible()
            description.visible()
            bubble.visible()
        }
    } else {
        binding.apply {
            questionDescription.gone()
            description.invisible()
            bubble.gone()
        }
    }

    override fun onAnswerTextChanged(answerText: CharSequence) {
        binding.apply {
            questionEdit.isList = presenter.sectionItemType.isList
            // Without detaching the watcher, clear and setText would each call
            // presenter.onTextChanged with intermediate text.
            questionEdit.removeTextChangedListener(textChangedListener)

            questionEdit.text?.clear()
            questionEdit.setText(answerText)
            // Puts the cursor after the new text, for example at 12 for a 12-character answer, or
            // 0 when the text is null.
            questionEdit.setSelection(questionEdit.text?.length ?: 0)

            questionEdit.addTextChangedListener(textChangedListener)
        }
    }

    override fun onSuggestionEntered(text: String) {
        binding.apply {
            // Suggestions are appended only while the answer field has focus. Only those picks are
            // logged, with the logTitle of the section item type from the arguments.
            if (questionEdit.hasFocus()) {
                questionEdit.text?.append(text)
                analyticsManager.logJournalSuggestionPick(
                    text,
                    (requireArguments()[ARG_SECTION_ITEM_TYPE] as RecordSectionItemType).logTitle
                )
            }
        }
    }

    override fun showKeyboard() {
        binding.apply {
            questionEdit.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // Shows the soft keyboard 200 ms after requestFocus, with SHOW_FORCED.
                postDelayed(
                        {
                            ContextCompat.getSystemService(root.context, InputMethodManager::class.java)
                                    ?.showSoftInput(questionEdit, InputMethodManager.SHOW_FORCED)
                        },
                        200L
                )
            }
        }

        // Passes true only when the answer is empty or blank and the device is not a phone in
        // landscape.
        if (binding.questionEdit.text.isNullOrBlank() && !isPhoneLandscape()) {
            presenter.showSuggestionsIfTextNotEmpty(true)
        } else {
            presenter.showSuggestionsIfTextNotEmpty(false)
        }
    }

    override fun onMediaLoaded(mediaItems: List<MediaFile>) {
        mediaController.setData(
            mediaItems,
            getMediaTilesSize(),
            presenter::onAttachmentClick,
            MediaController.Listeners(
                presenter::onAttachmentRemoveClick,
                presenter::onAttachmentRotateClick
            )
        )
    }

    /**
     * Each tile is half of the shorter measured side minus 40dp. With a 1080x1920 view and dip(40)
     * giving 110, the size is (1080 - 110) / 2 = 485. Before measurement both sides are 0, so the
     * result is negative.
     */
    private fun getMediaTilesSize(): Int {
        val view = requireView()
        return ((min(view.measuredWidth, view.measuredHeight) - view.dip(40)) / 2.0).toInt()
    }

    /**
     * Safe cast: nothing happens if the parent does not implement StepComposerRootView.
     */
    override fun launchSubscriptionPromo() {
        (parentFragment as? StepComposerRootView)?.launchSubscriptionPromo()
    }

    override fun onMediaLimitExceeded() {
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_too_many_media_title)
            // The limit of 4 shown in the message is fixed here, apart from any check the
            // presenter makes.
            message(text = getString(R.string.dialog_too_many_media_desc, 4))
            positiveButton(R.string.title_ok)
        }
    }

    override fun onVideoLimitExceeded(uri: Uri) {
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_video_too_long_title)
            message(text = getString(R.string.dialog_video_too_long_message, AttachmentsManager.MAX_VIDEO_DURATION_SECONDS))
            // Continue saves the pending video through presenter.saveAttachment on an
            // IO-dispatcher coroutine. Cancel discards it through clearPendingMedia.
            positiveButton(R.string.title_continue) { CoroutineScope(Dispatchers.IO).launch { presenter.saveAttachment(uri) } }
            negativeButton(R.string.title_cancel) { presenter.clearPendingMedia() }
        }
    }

}
