/*
 * Runs one daily-inspiration page of a step composer. init must supply the record id and page
 * index before initListeners or loadData run, and both need the view lifecycle owner. When the
 * page bus reports this page, the presenter enables the forward button and publishes share
 * actions. loadData watches the record, fetches quote or challenge text on the IO dispatcher, then
 * stores it and passes it to the view on the main thread. Both share actions log analytics, build
 * a share intent from the rendered inspiration view and give it to the view.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.quote

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.bus.step_composer.StepComposerActionsBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardState
import com.lordarex.zenvotia3.bus.step_composer.StepComposerForwardStateBus
import com.lordarex.zenvotia3.bus.step_composer.StepComposerPageChangedBus
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.IntentUtils
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class QuoteComposerPresenter @Inject constructor(
    @BaseContext private val appContext: Context,
    val dailyInspirationManager: DailyInspirationManager,
    private val recordsStorage: RecordsStorage,
    private val stepComposerPageChangedBus: StepComposerPageChangedBus,
    private val stepComposerActionsBus: StepComposerActionsBus,
    private val stepComposerForwardStateBus: StepComposerForwardStateBus,
    private val analyticsManager: AnalyticsManager
) : BaseFragmentPresenter<QuoteComposerView>() {
    /**
     * Set by loadData from the record content and read with !! by the share path, so it must be
     * loaded before sharing.
     */
    var dailyInspiration: RecordDailyInspiration? = null
    /**
     * Holds "N/A" when the manager finds no text; it can only be set inside this presenter.
     */
    var inspirationText: String? = null
        private set
    var inspirationAuthor: String? = null
        private set
    /**
     * lateinit, so any use before init throws.
     */
    private lateinit var recordUuid: UUID
    /**
     * Page index of this fragment, compared against the values emitted on the page-changed bus.
     */
    private var position = 0
    /**
     * Built once, so the same Action objects are emitted each time this page becomes current.
     */
    private val ACTION_SHARE: ActionShare =
        ActionShare(this::onShareClick)
    private val ACTION_SHARE_INSTAGRAM: ActionShareInstagram =
        ActionShareInstagram(this::onShareInstagramClick)

    fun init(recordUuid: UUID, position: Int) {
        this.recordUuid = recordUuid
        this.position = position
    }

    fun initListeners() {
        stepComposerPageChangedBus.observe(getViewLifecycleOwner()) { newPage ->
            if (newPage != null && position == newPage) {
                stepComposerForwardStateBus.emit(StepComposerForwardState.ENABLED)
                stepComposerActionsBus.emit(getActions())
            }
        }
    }


    /**
     * resolveActivity returns null when no installed activity handles the Instagram story intent,
     * so the Instagram action is offered only when one does.
     */
    private fun getActions(): List<Action> {
        //check if instagram is installed
        if (appContext.packageManager.resolveActivity(
                IntentUtils.actionInstagramAddToStory(), 0
            ) != null
        ) {
            return listOf(ACTION_SHARE, ACTION_SHARE_INSTAGRAM)
        } else {
            return listOf(ACTION_SHARE)
        }
    }

    fun loadData() {
        val dataLiveData = recordsStorage.observeRecordWithAttachments(recordUuid)
        dataLiveData.observe(getViewLifecycleOwner(), Observer { recordWithAttachments ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A record without content or inspiration ends the coroutine quietly and
                    // leaves the earlier fields unchanged.
                    val dailyInspiration = (recordWithAttachments?.record?.content?.dailyInspiration
                        ?: return@launch)
                    this@QuoteComposerPresenter.dailyInspiration = dailyInspiration

                    // Every type other than QUOTE is loaded as a challenge, which has no author.
                    if (dailyInspiration.type != RecordInspirationType.QUOTE) {
                        val inspiration = dailyInspirationManager.getChallenge(dailyInspiration.id)
                        // Fields and view are updated on the main thread because the view is
                        // touched here.
                        withContext(Dispatchers.Main) {
                            inspirationText = inspiration ?: "N/A"
                            inspirationAuthor = null
                            view?.onDailyInspirationLoaded(inspiration ?: "N/A", null)
                        }
                    } else {
                        val inspiration = dailyInspirationManager.getQuote(dailyInspiration.id)
                        withContext(Dispatchers.Main) {
                            inspirationText = inspiration?.first ?: "N/A"
                            inspirationAuthor = inspiration?.second
                            view?.onDailyInspirationLoaded(
                                inspiration?.first ?: "N/A", inspiration?.second
                            )
                        }
                    }
                } catch (t: Throwable) {
                    // The error is logged only when a Timber tree is planted; in either case the
                    // page keeps its last shown text.
                    if (Timber.treeCount > 0) {
                        Timber.e(t, "Error loading daily inspiration")
                    }
                }
            }
        })
    }

    internal fun onShareClick() {
        renderQuoteImageLaunchShare()
    }

    internal fun onShareInstagramClick() {
        renderQuoteImageLaunchShare(true)
    }


    private fun renderQuoteImageLaunchShare(isInstagramStory: Boolean = false) {
        analyticsManager.logJournalInspirationShare()

        // The activity and view are read before the coroutine starts, while the view is known to
        // be attached.
        val activity = (view!! as Fragment).requireActivity()
        val dailyInspirationView = view!!.getDailyInspirationView()

        CoroutineScope(Dispatchers.Main).launch {
            val uri = dailyInspirationManager.getDailyInspirationShareIntent(
                activity, dailyInspiration!!, dailyInspirationView, isInstagramStory
            )

            // A null result launches nothing; for Instagram, the data and type of the returned
            // intent are rewrapped into the story intent.
            uri?.let {
                view?.launchShareInspiration(
                    if (isInstagramStory)
                        IntentUtils.getInstagramStoryIntent(uri.data, uri.type)
                    else
                        it
                )
            }
        }

    }

    /**
     * Both actions share icon tint and background colours and differ only in icon and title.
     */
    class ActionShare(onClick: () -> Unit) : Action(
        R.drawable.ic_share,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick,
        R.string.title_share
    )

    class ActionShareInstagram(onClick: () -> Unit) : Action(
        R.drawable.ic_instagram,
        R.color.colorOnPrimary,
        R.color.colorSecondaryVariant,
        onClick,
        R.string.title_share_to_instagram
    )
}
