/*
 * Runs the journal timeline screen as the view side of an injected TimelinePresenter: it forwards
 * toolbar, search and dialog input to the presenter and draws whatever the presenter sends back.
 * onCreate injects and attaches the presenter and builds the sync-icon animations. onCreateView
 * picks a phone or tablet layout. onViewCreated wires the UI before calling presenter.init(). Each
 * data callback rebuilds a TimelineModel and hands it to the Epoxy TimelineController. The sync
 * cloud icon keeps its last applied TimelineSyncState in its view tag, and delayed animation
 * callbacks check that tag so they drop work for a state that has since been replaced. On tablets,
 * record details open in a child navigation host beside the list.
 */
package com.lordarex.zenvotia3.ui.timeline

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.IdUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentTimelineBinding
import com.lordarex.zenvotia3.databinding.FragmentTimelineTabletBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseFragment
import com.lordarex.zenvotia3.ui.fullscreen_gallery.ContentGalleryActivity
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.ui.inspiration_reminder.InspirationReminderActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.timeline.epoxy.ErrorHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.StartTodaysJournalHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.TimelineController
import com.lordarex.zenvotia3.ui.timeline.model.TimelineError
import com.lordarex.zenvotia3.ui.timeline.model.TimelineInfo
import com.lordarex.zenvotia3.ui.timeline.model.TimelineModel
import com.lordarex.zenvotia3.ui.timeline.model.TimelineRecord
import com.lordarex.zenvotia3.ui.timeline.model.TimelineSyncState
import com.lordarex.zenvotia3.ui.timeline.pager.TimelineRootFragmentTempDirections
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.longToast
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.ext.setDrawableClickListener
import com.onesignal.OneSignal
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

class TimelineFragment : BaseFragment(), TimelineView {
    /**
     * Drives the "breathing" scale of the cloud while syncing: it runs 1 → 0.75 → 1 endlessly, and
     * startSyncBounceAnim rebinds its update listener to the view each time it starts.
     */
    private lateinit var syncCloudAnim: ValueAnimator
    /**
     * Each of these drawables morphs the cloud icon from one sync state to another; they are built
     * once in onCreate, so setSyncState must not run before onCreate.
     */
    private lateinit var avdSyncingToError: AnimatedVectorDrawableCompat
    private lateinit var avdSyncingToNetworkError: AnimatedVectorDrawableCompat
    private lateinit var avdErrorToNetworkError: AnimatedVectorDrawableCompat
    private lateinit var avdErrorToSyncing: AnimatedVectorDrawableCompat
    private lateinit var avdNetworkErrorToError: AnimatedVectorDrawableCompat
    private lateinit var avdNetworkErrorToSyncing: AnimatedVectorDrawableCompat
    /**
     * Gates the calendar button; it is false while the initial loading overlay is shown.
     */
    private var isNavigationEnabled = true
    private var _binding: FragmentTimelineBinding? = null
    /**
     * Throws until onCreateView has set _binding; on tablets it points at the phone layout nested
     * inside the tablet layout, so every binding call works on both.
     */
    private val binding: FragmentTimelineBinding get() = _binding!!
    private var _tabletBinding: FragmentTimelineTabletBinding? = null
    private val tabletBinding: FragmentTimelineTabletBinding get() = _tabletBinding!!
    /**
     * Read from a resource in onCreateView; unlike TimelineModel.isTablet, it does not become true
     * in landscape.
     */
    private var isTablet  = false
    @Inject
    lateinit var presenter: TimelinePresenter

    /**
     * Kept outside the model because onRecordsChanged builds a new TimelineModel each time; the
     * stored value is copied into every new one.
     */
    private var selectedRecordUuid: UUID? = null
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private var controller = TimelineController()
    /**
     * Empty placeholder until the presenter delivers records; onConfigurationChanged and
     * setSelectedRecord change it in place and rebuild.
     */
    private var timelineModel = TimelineModel(
        TimelineInfo(null, true, null, null),
        null,
        null
    )

    /**
     * Created disabled, so the dispatcher passes back presses on to the other callbacks.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }
    /**
     * Set only on tablets in onViewCreated; it stays null on phones, so the safe call in
     * navigateToRecordDetail does nothing there.
     */
    private var tabletNavController: NavController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is a lateinit field, so injection has to come before attach; the presenter
        // is attached before any view exists, and view callbacks that touch binding before
        // onCreateView would throw.
        App.component.inject(this)
        presenter.attach(this)

        requireActivity().apply {
            // Tying the callback to this fragment's lifecycle removes it from the dispatcher when
            // the fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@TimelineFragment, onBackPressedCallback)
            initAnimations(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The tablet layout wraps the standard timeline layout, and _binding is taken from that
        // nested binding so shared code needs no branching.
        isTablet = inflater.context.resources.getBoolean(R.bool.isTablet)
        return if (isTablet){
            _tabletBinding = FragmentTimelineTabletBinding.inflate(inflater, container, false)
            _binding = tabletBinding.tabletTimeline
            tabletBinding.root
        }else{
            _binding = FragmentTimelineBinding.inflate(inflater, container, false)
            binding.root
        }
    }

    private fun initAnimations(act: Activity){
        // With no target, the animator only produces values, which reach the view through the
        // listener added in startSyncBounceAnim; 600 ms each way with REVERSE gives a 1.2 s
        // shrink-and-grow cycle.
        syncCloudAnim = ObjectAnimator.ofFloat(1f, 0.75f).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        // create returns null when the resource cannot be loaded; the !! makes that fail here in
        // onCreate rather than during a later state change.
        avdSyncingToError = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_syncing_to_error)!!
        avdSyncingToNetworkError = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_syncing_to_network_error)!!
        avdErrorToNetworkError = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_error_to_network_error)!!
        avdErrorToSyncing = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_error_to_syncing)!!
        avdNetworkErrorToError = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_network_error_to_error)!!
        avdNetworkErrorToSyncing = AnimatedVectorDrawableCompat.create(act, R.drawable.avd_cloud_network_error_to_syncing)!!
    }

    private fun initUi() {
        initToolbar()

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            setController(controller)

            val visibilityTracker = EpoxyVisibilityTracker()
            visibilityTracker.attach(this)
        }

        // Runs after every model build; posting to the root defers the check until the new items
        // have been laid out, so the position queries see them.
        controller.addModelBuildListener {
            binding.root.post {
                // Gives -1 (RecyclerView.NO_POSITION) when no item is fully on screen.
                val lastPos = (binding.recycler.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()

                // Index of the last adapter item. Example: 12 items give 11, so the bar is pinned
                // when item 11 is fully visible, which also holds when scrolled to the end; an
                // empty list gives -1, which matches NO_POSITION and also pins it.
                val size: Int = (binding.recycler.adapter?.itemCount ?: 1) - 1

                // The app bar stays fixed once the whole list fits on screen
                (binding.appbarRoot.layoutParams as AppBarLayout.LayoutParams).apply {
                    scrollFlags = if (lastPos != null && lastPos == size) {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    } else {
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    }
                    // Assigning the params back makes the new scroll flags take effect.
                    binding.appbarRoot.layoutParams = this
                }
            }
        }

        binding.searchField.apply {
            // Every keystroke sends the whole current text to the presenter; a null text is passed
            // on as null.
            root.addTextChangedListener(object: TextWatcher{
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.searchTextUpdated(text?.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            // Tapping the end drawable clears the field, which fires onTextChanged, so the
            // presenter also receives the empty text.
            root.setDrawableClickListener(onEnd = {
                root.text.clear()
            })
        }
    }
    private fun initToolbar() {
        // Fails with ClassCastException if the host activity is not a BaseActivity.
        requireActivity() as BaseActivity

        binding.menuCalendar.setOnClickListener {
            // Calendar taps are ignored while the initial loading overlay has navigation disabled.
            if (isNavigationEnabled){
                presenter.onTimelineHomeClick()
            }
        }
        binding.menuSettings.setOnClickListener {
            presenter.onProfileClick()
        }

        binding.menuSearchBtn.setOnClickListener {
            presenter.onMenuSearchClick()
        }

        binding.cancelSearchText.setOnClickListener {
            // Clearing first reports empty text to the presenter through the watcher, and only
            // then is search closed.
            binding.searchField.root.text.clear()
            presenter.onMenuSearchCloseClick()
        }

    }



    private fun initListeners() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller, recycler and listeners must exist before presenter.init() can push its
        // first data.
        initUi()
        if (isTablet){
            // The cast assumes the tablet layout hosts a NavHostFragment under this id; the detail
            // pane is navigated through it.
            val host = childFragmentManager.findFragmentById(R.id.nav_host_timeline) as NavHostFragment
            tabletNavController = host.navController
        }
        presenter.init()
        initListeners()
    }

    private fun checkToolbarLargeHeader(record: TimelineRecord?) {
    }

    override fun onRecordsChanged(
        info: TimelineInfo,
        records: List<TimelineRecord>?,
        gratitudeSnippet: Pair<String, String>?,
        isSearch: Boolean,
        featuredGuides: List<GuidesItem>
    ) {
        // A new model is built on each delivery, carrying selectedRecordUuid so the tablet
        // selection survives a refresh.
        timelineModel = TimelineModel(info, records, null, isSearch, selectedRecordUuid, gratitudeSnippet = gratitudeSnippet, featuredGuides = featuredGuides).apply {
            // measuredWidth is 0 before the first layout pass, which makes the width negative
            // until then.
            timelineWidth = binding.root.measuredWidth - binding.root.dip(32)
            // The model uses the wide layout in landscape on any device, and always on tablets.
            isTablet = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || this@TimelineFragment.isTablet
        }
        controller.setData(timelineModel, presenter)

        checkToolbarLargeHeader(records?.firstOrNull())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the layout flag changes; the current records are rebuilt with the new orientation.
        timelineModel.isTablet = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || isTablet
        controller.setData(timelineModel, presenter)
    }

    override fun showTimelineError(error: TimelineError) {
        timelineModel.timelineWidth = binding.root.measuredWidth - binding.root.dip(32)
        // The error is shown through a fresh empty model, and timelineModel is not replaced, so a
        // later rotation or selection rebuilds from the last records.
        controller.setData(
            TimelineModel(TimelineInfo(null, true, null, null), null, error),
            presenter
        )
    }

    override fun playEmptyRecordsAnimation() {
        // Only holders that are currently bound are searched, so nothing animates if the item is
        // off screen. The start-journal item takes priority, and the error item is the fallback.
        val startHolder = controller.adapter.boundViewHolders.firstOrNull { it.holder is StartTodaysJournalHolder }?.holder as StartTodaysJournalHolder?
        if (startHolder != null) {
            startHolder.animate()
            return
        }
        (controller.adapter.boundViewHolders.firstOrNull { it.holder is ErrorHolder }?.holder as ErrorHolder?)?.animate()
    }

    override fun toggleSearchVisible(isVisible: Boolean) {
        binding.searchBarToolbarContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.defaultToolbarContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun toggleShowInitialLoadingScreen(isVisible: Boolean) {
        // Navigation is locked while the overlay covers the screen and unlocked when it hides.
        toggleNavigationEnabled(!isVisible)
        if (isVisible) {
            toggleShowAddRecordFab(false)
        }
        // Animates the overlay's visibility change instead of snapping it.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.loadingOverlay.setVisible(isVisible)
    }

    override fun showToast(message: String) {
        requireActivity().longToast(message)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The subscription tag is sent to OneSignal on every resume, so a change in subscription
        // is picked up when the user returns.
        checkBlackFridayFlow()
        addSubscriptionTag()
    }

    override fun onStart() {
        super.onStart()

        // The profile is reloaded on every onStart, not only on first creation.
        presenter.loadUserProfile()
    }

    override fun showMonthPicker(minDate: Long, maxDate: Long) {
        TimelineRootFragmentTempDirections.actionTimelineFragmentToMonthPickerSheetFragment(
            minDate,
            maxDate
        ).also { navigateTo(it) }
    }


    override fun scrollToModelWithId(recordId: String) {
        // Deferring to the next animation frame lets models set just before reach the adapter.
        // Epoxy ids are 64-bit hashes of the string, so the record id is hashed the same way; if
        // nothing matches, scrollToRecord scrolls to the top.
        binding.recycler.postOnAnimation {
            val model = controller.adapter.copyOfModels.firstOrNull { it.id() == IdUtils.hashString64Bit(recordId) }
            scrollToRecord(model)
        }
    }
    override fun navigateToStepComposer(
        recordDate: Long,
        recordUuid: UUID?,
        sectionType: RecordSectionType,
        isCompleteCTA: Boolean,
        scrollTo: Int?,
        morningMood: Int?,
        eveningMood: Int?
    ) {
        launchActivity(
            StepComposerActivity.launchIntent(
                requireActivity(),
                sectionType,
                isCompleteCTA,
                recordUuid,
                recordDate,
                scrollTo,
                morningMood,
                eveningMood,
                StepComposerActivityAction.EDIT_SECTION
            )
        )
    }

    private fun scrollToRecord(model: EpoxyModel<*>?) {
        if (model != null) {
            val modelPosition = controller.adapter.getModelPosition(model)
            val itemCount = controller.adapter.itemCount
            val layoutMgr = binding.recycler.layoutManager as LinearLayoutManager

            val first = layoutMgr.findFirstVisibleItemPosition()
            val last = layoutMgr.findLastVisibleItemPosition()
            // Counts how many items are fully visible, minus one, and is used to overshoot so the
            // target lands mid-screen rather than at the bottom edge.
            val delta = layoutMgr.findLastCompletelyVisibleItemPosition() - layoutMgr.findFirstCompletelyVisibleItemPosition()
            val setPos = when {
                // Example: fully visible 10..16 gives delta 6; a model at 20 scrolls to 20+3=23,
                // capped at itemCount.
                modelPosition >= last -> min(modelPosition + (delta / 2.0).roundToInt(), itemCount)
                // A target above the visible range is scrolled to directly, since scrolling up
                // brings it to the top; negatives are clamped to 0.
                modelPosition <= first -> max(modelPosition, 0)
                else -> modelPosition
            }
            binding.recycler.smoothScrollToPosition(setPos)
        } else {
            binding.recycler.smoothScrollToPosition(0)
        }
    }

    override fun navigateToRecordDetail(recordUuid: UUID) {
        // On tablets the detail opens in the side pane and the list marks the record as selected;
        // on phones the whole screen navigates.
        if (isTablet){
            tabletNavController?.navigate(R.id.recordDetailFragment, bundleOf("recordUuid" to recordUuid))
            setSelectedRecord(recordUuid)
        }else{
            TimelineRootFragmentTempDirections.actionTimelineFragmentToRecordDetailFragment(recordUuid).also {
                navigateTo(it)
            }
        }
    }

    /**
     * The field and the current model are both updated, so the selection shows now and is carried
     * into later onRecordsChanged models.
     */
    private fun setSelectedRecord(recordUuid: UUID) {
        selectedRecordUuid = recordUuid
        timelineModel.selectedRecordUuid = recordUuid
        controller.setData(timelineModel, presenter)
    }

    override fun toggleShowAddRecordFab(isVisible: Boolean) {
    }

    private fun toggleNavigationEnabled(isEnabled: Boolean) {
        // Skips the assignment when the flag is already at the requested value.
        if (isNavigationEnabled == isEnabled) {
            return
        }
        isNavigationEnabled = isEnabled
    }


    /**
     * The icon's tag holds the last applied state: a repeat of the same state returns at once, and
     * a missing tag counts as IDLE. Transitions between the two error states and SYNCING use the
     * morphing drawables; other sources show a static icon.
     */
    override fun setSyncState(state: TimelineSyncState) {
        Timber.d("SYNC_STATE: $state")
        try {
            if (binding.syncState.tag == state) {
                return
            }
            val oldState = (binding.syncState.tag as TimelineSyncState?) ?: TimelineSyncState.IDLE

            when (state) {
                TimelineSyncState.IDLE -> {
                    if (binding.syncState.isVisible) {
                        binding.syncState.apply {
                            // Fades out over 200 ms and hides the icon only if the tag is still
                            // IDLE at the end, so a new state that arrives during the fade keeps
                            // it visible.
                            animate()
                                .alpha(0f)
                                .setDuration(200L)
                                .withEndAction {
                                    if (binding.syncState?.tag == state) {
                                        binding.syncState.clearAnimation()
                                        binding.syncState.gone()
                                    }
                                }
                            .start()
                        }
                    } else {
                        // When it is already hidden, alpha is reset to 0 so that a later SYNCING
                        // fades in from transparent.
                        binding.syncState.clearAnimation()
                        binding.syncState.alpha = 0f
                        binding.syncState.gone()
                    }
                }
                TimelineSyncState.SYNCING -> {
                    // When coming from an error state, the icon morphs back into the syncing
                    // cloud; from IDLE, it shows the static syncing icon.
                    when (oldState) {
                        TimelineSyncState.NETWORK_ERROR -> {
                            binding.syncState.setImageDrawable(avdNetworkErrorToSyncing)
                            avdNetworkErrorToSyncing.start()
                        }
                        TimelineSyncState.SYNC_ERROR -> {
                            binding.syncState.setImageDrawable(avdErrorToSyncing)
                            avdErrorToSyncing.start()
                        }
                        else -> {
                            binding.syncState.visible()
                            binding.syncState.setImageDrawable(ContextCompat.getDrawable(binding.syncState.context, R.drawable.ic_cloud_syncing))

                        }
                    }
                    // A hidden icon starts fully transparent so the 200 ms animation below fades
                    // it in.
                    if (!binding.syncState.isVisible) binding.syncState.alpha = 0f
                    binding.syncState.animate()
                        .withStartAction {
                            if (binding.syncState?.tag == state) {
                                binding.syncState.visible()
                            }
                        }
                        .alpha(1f)
                        .setDuration(200L)
                        .withEndAction {
                            // The bounce starts only if SYNCING is still current when the fade-in
                            // ends.
                            if (binding.syncState?.tag == state) {
                                startSyncBounceAnim(binding.syncState)
                            }
                        }
                        .start()
                }
                TimelineSyncState.SYNC_ERROR -> {
                    // Stopping the bounce can leave the icon scaled as low as 0.75, which is why
                    // the SYNCING case below first animates the scale back to 1 over 300 ms before
                    // it morphs.
                    stopSyncBounceAnim(binding.syncState)
                    when (oldState) {
                        TimelineSyncState.NETWORK_ERROR -> {
                            binding.syncState.setImageDrawable(avdNetworkErrorToError)
                            avdNetworkErrorToError.start()
                        }
                        TimelineSyncState.SYNCING -> {
                            binding.syncState.animate()
                                .scaleY(1f)
                                .scaleX(1f)
                                .setDuration(300L)
                                .withEndAction {
                                    // The tag check drops the morph if another state arrived
                                    // during the 300 ms scale reset.
                                    if (binding.syncState?.tag == state) {
                                        binding.syncState.setImageDrawable(avdSyncingToError)
                                        avdSyncingToError.start()
                                    }
                                }
                        }
                        else -> {
                            binding.syncState.visible()
                            binding.syncState.setImageDrawable(ContextCompat.getDrawable(binding.syncState.context, R.drawable.ic_cloud_alert))
                        }
                    }
                    // Error icons are always fully opaque, even if a fade-out was in progress.
                    binding.syncState.alpha = 1f
                }
                TimelineSyncState.NETWORK_ERROR -> {
                    stopSyncBounceAnim(binding.syncState)
                    when (oldState) {
                        TimelineSyncState.SYNC_ERROR -> {
                            binding.syncState.setImageDrawable(avdErrorToNetworkError)
                            avdErrorToNetworkError.start()
                        }
                        TimelineSyncState.SYNCING -> {
                            binding.syncState.animate()
                                .scaleY(1f)
                                .scaleX(1f)
                                .setDuration(300L)
                                .withEndAction {
                                    if (binding.syncState?.tag == state) {
                                        binding.syncState.setImageDrawable(avdSyncingToNetworkError)
                                        avdSyncingToNetworkError.start()
                                    }
                                }
                                .start()
                        }
                        else -> {
                            binding.syncState.visible()
                            binding.syncState.setImageDrawable(ContextCompat.getDrawable(binding.syncState.context, R.drawable.ic_cloud_network_error))
                        }
                    }
                    binding.syncState.alpha = 1f
                }
            }
            // The tag is written only after the branch has run, so if an exception is thrown the
            // old tag stays and the same state can be applied again later.
            binding.syncState.tag = state
        } catch (e: Throwable) {
            Timber.e(e, "Error updating sync state")
        }
    }

    private fun startSyncBounceAnim(view: View) {
        // Clearing old listeners first keeps only one view receiving scale updates; start()
        // restarts from scale 1.
        syncCloudAnim.removeAllUpdateListeners()
        syncCloudAnim.addUpdateListener {
            val scale = (it.animatedValue as Float)
            view.apply {
                scaleX = scale
                scaleY = scale
            }
        }
        syncCloudAnim.start()
    }

    private fun stopSyncBounceAnim(view: View) {
        // Pausing and rewinding leaves the view at whatever scale it last received; callers that
        // need scale 1 restore it themselves.
        syncCloudAnim.pause()
        syncCloudAnim.removeAllUpdateListeners()
        syncCloudAnim.currentPlayTime = 0
    }

    override fun launchAttachmentGallery(recordUuid: UUID, attachmentUuid: UUID) {
        ContentGalleryActivity.launchAttachmentsGallery(requireActivity(), recordUuid, attachmentUuid)
    }

    override fun showDeleteRecordDialog(recordUuid: UUID) {
        // A confirmation dialog whose positive button is tinted red once shown; only confirming
        // passes the UUID to the presenter for deletion.
        MaterialDialog(requireActivity())
            .title(R.string.alert_dialog_delete_record_title)
            .message(R.string.alert_dialog_delete_record_desc)
            .positiveButton(R.string.alert_dialog_delete_record_confirm_button) {
                presenter.onDeleteRecordConfirm(recordUuid)
            }
            .negativeButton(R.string.title_cancel)
            .onShow {
                it.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(it.context, R.color.red))
            }
            .show()
    }

    override fun showDailyQuoteAccessDialog() {
        // Accepting disables daily quotes and explains the result in a snackbar; declining only
        // pauses them.
        MaterialDialog(requireActivity())
            .title(R.string.inspirational_quotes_title)
            .message(R.string.inspirational_quotes_subtitle)
            .positiveButton(R.string.inspirational_quotes_positive_button){
                presenter.disableDailyQuotes()
                val title = getString(R.string.inspirational_quotes_message_title)
                val description = getString(R.string.inspirational_quotes_message_description)
                showSnackBar(title, description)
            }
            .negativeButton(R.string.inspirational_quotes_negative_button){
                presenter.pauseDailyQuotes()
            }
            .show()
    }

    override fun launchDailyInspirationView(inspiration: RecordDailyInspiration, title: String, text: String) {
        startActivity(InspirationReminderActivity.launchIntent(requireActivity(), inspiration, title, text))
    }

    override fun navigateToProfile() {
        navigateTo(TimelineRootFragmentTempDirections.actionTimelineFragmentToProfileFragment())
    }

    private fun addSubscriptionTag() {
        // The tag value is the string form of the presenter's subscription check, under the
        // isPremium key.
        OneSignal.User.addTag(IS_PREMIUM, presenter.checkUserSubscriptionGlobal().toString())
    }

    private fun showSnackBar(title: String, description: String){
        // The snackbar stays until OK is tapped; the title and description are joined on two
        // lines, and up to 10 lines are allowed so longer text is not cut.
        val snackbar = Snackbar.make(binding.root, "$title\n$description", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.newPrimaryBackground))
        snackbarView.findViewById<TextView>(com.lordarex.zenvotia3.R.id.snackbar_text).setTextColor(ContextCompat.getColor(requireContext(), R.color.newPrimaryTextColor))
        snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.newPrimaryTextColor))
        snackbar.setTextMaxLines(10)
        snackbar.setAction("OK") {
            snackbar.dismiss()
        }
        snackbar.show()
    }

    private fun checkBlackFridayFlow(){
    }
    companion object {
        /**
         * OneSignal tag key used by addSubscriptionTag.
         */
        const val IS_PREMIUM = "isPremium"
    }
}
