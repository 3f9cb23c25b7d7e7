/*
 * Builds the settings menu for a SettingsView and keeps it up to date. The menu is one fixed list
 * of sections, each pairing an optional header string resource with its items. Its item objects
 * are changed in place, and the same list is pushed to the view again whenever user data,
 * subscription status or sync state change. User fields are read from UserStorage on IO as
 * Deferred values, which are started in init and again by reloadData. getSettingsData awaits them,
 * fills the account, subscription and passcode rows, and sets initialDataLoaded. Clicks go through
 * onSettingsItemClick, which on tablets moves the highlight and then dispatches by id. Several
 * coroutines write the same items and each calls onSettingsLoaded, so one load can reach the view
 * more than once.
 */
package com.lordarex.zenvotia3.ui.settings

import android.content.Context
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.sync_state.RecordsSyncStateBus
import com.lordarex.zenvotia3.bus.sync_state.SyncState
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuMainItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuPreferenceItem
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuPreferenceSwitchItem
import com.lordarex.zenvotia3.ui.settings.subscription.isLifetime
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.getUtcMillis
import hirondelle.date4j.DateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies come from injection. The context is the one tagged with LanguageContext, and it is
 * used for every string lookup, so summaries follow that context's language.
 */
class SettingsPresenter @Inject constructor(
    @LanguageContext internal val context: Context,
    internal val userStorage: UserStorage,
    private val locale: Locale,
    private val syncStateBus: RecordsSyncStateBus,
    private val recordsSyncManager: RecordsSyncManager,
    private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<SettingsView>() {

    /**
     * These Deferreds are lateinit but are assigned by reloadUserData, which init calls, so they
     * are set before any public method can run.
     */
    private lateinit var fullName: Deferred<String?>
    private lateinit var firstName: Deferred<String?>
    private lateinit var unverifiedEmail: Deferred<String?>
    private lateinit var userEmail: Deferred<String?>
    private lateinit var passcodeEnabled: Deferred<Boolean>

    /**
     * Written only by onSubscriptionResult. It stays false until a subscription result arrives, so
     * subscription and export clicks before that open the promo screen.
     */
    private var isSubscriptionActive = false
    /**
     * reloadData does nothing until a first getSettingsData run has reached its end and set this.
     */
    private var initialDataLoaded = false
    /**
     * Declared without an initializer, so it must be assigned in init before anything reads it.
     */
    private var isTablet: Boolean

    /**
     * Holds the last sync coroutine so startSync can refuse to start a second one while it is
     * still running.
     */
    private var syncJob: Job? = null

    /**
     * Other methods reach rows by position: [0][0] account, [0][1] subscription, [0][3] sync and
     * [1][4] the passcode switch, each with a cast to the matching item class. Reordering entries
     * or changing their classes breaks those casts. Subscription and sync show "N/A" until their
     * handlers fill them.
     */
    internal val settingsData: List<Pair<Int?, List<SettingsMenuItem>>> = listOf(
        null to listOf(
            SettingsMenuMainItem(
                id = SETTINGS_ACCOUNT,
                titleRes = R.string.settings_title_account,
                iconRes = R.drawable.ic_settings_account,
                summaryText = null, isSelected = false, isSelectable = true, showAlert = false
            ),
            SettingsMenuMainItem(
                id = SETTINGS_SUBSCRIPTION,
                titleRes = R.string.settings_title_subscription,
                iconRes = R.drawable.ic_settings_subscription,
                summaryText = "N/A",
                isSelected = false, isSelectable = true, showAlert = false
            ),
            SettingsMenuMainItem(
                id = SETTINGS_EXPORT,
                titleRes = R.string.settings_title_export_journal,
                iconRes = R.drawable.ic_settings_export,
                summaryText = context.getString(R.string.settings_summary_export_journal),
                isSelected = false, isSelectable = true, showAlert = false
            ),
            SettingsMenuMainItem(
                id = SETTINGS_SYNC,
                titleRes = R.string.settings_title_sync,
                iconRes = R.drawable.ic_cloud_sync,
                summaryText = "N/A",
                isSelected = false, isSelectable = false, showAlert = false
            )
        ),
        R.string.settings_category_preferences to listOf(
            SettingsMenuPreferenceItem(
                id = SETTINGS_TIMELINE,
                titleRes = R.string.settings_title_timeline,
                iconRes = R.drawable.ic_settings_timeline,
                summaryText = null, isSelected = false, isSelectable = true
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_WRITING_AND_MEDIA,
                titleRes = R.string.settings_title_writing_and_media,
                iconRes = R.drawable.ic_settings_writing_and_media,
                summaryText = null, isSelected = false, isSelectable = true
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_SECTIONS,
                titleRes = R.string.settings_title_journal_sections,
                iconRes = R.drawable.ic_settings_journal_sections,
                summaryText = null, isSelected = false, isSelectable = true
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_REMINDERS,
                titleRes = R.string.settings_title_reminders,
                iconRes = R.drawable.ic_settings_reminders,
                summaryText = null, isSelected = false, isSelectable = true
            ),
            SettingsMenuPreferenceSwitchItem(
                id = SETTINGS_PASSCODE,
                titleRes = R.string.settings_title_passcode,
                iconRes = R.drawable.ic_settings_passcode,
                summaryText = null, isSelected = false, isSelectable = true
            )
        ),
        R.string.settings_category_intelligent_change to listOf(
            SettingsMenuPreferenceItem(
                id = SETTINGS_SHOP_INT,
                titleRes = R.string.settings_title_shop_int,
                iconRes = R.drawable.ic_settings_shop_int,
                summaryText = null, isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_OUR_STORY,
                titleRes = R.string.settings_title_our_story,
                iconRes = R.drawable.ic_settings_our_story,
                summaryText = null, isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_CONTACT,
                titleRes = R.string.settings_title_contact_us,
                iconRes = R.drawable.ic_settings_contact,
                summaryText = null, isSelected = false, isSelectable = false
            )
        ),
        R.string.settings_category_five_minute_journal to listOf(
            SettingsMenuPreferenceItem(
                id = SETTINGS_ABOUT,
                titleRes = R.string.settings_title_about,
                iconRes = R.drawable.ic_5mj_circle,
                summaryText = null,
                isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_SHARE,
                titleRes = R.string.settings_title_share,
                iconRes = R.drawable.ic_share,
                summaryText = null, isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_TERMS,
                titleRes = R.string.settings_title_terms,
                iconRes = R.drawable.ic_settings_terms,
                summaryText = null, isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_PRIVACY,
                titleRes = R.string.settings_title_privacy_policy,
                iconRes = R.drawable.ic_settings_privacy_policy,
                summaryText = null, isSelected = false, isSelectable = false
            ),
            SettingsMenuPreferenceItem(
                id = SETTINGS_FEATURE_REQUEST,
                titleRes = R.string.settings_title_feature_request,
                iconRes = R.drawable.ic_settings_feature_request,
                summaryText = null, isSelected = false, isSelectable = false
            )
        )
    )

    /**
     * Builds time-ago wording for the injected locale by recreating it from its language tag. It
     * is used only for the idle sync summary.
     */
    private val timeAgoMessages: TimeAgoMessages = TimeAgoMessages.Builder().withLocale(Locale.forLanguageTag(locale.toLanguageTag())).build()

    init {
        // Read from a boolean resource, so the value depends on the resource qualifiers of the
        // device configuration.
        isTablet = context.resources.getBoolean(R.bool.isTablet)

        // Starts the storage reads at construction so they may already be done when loadData first
        // awaits them.
        reloadUserData()
    }

    /**
     * Launches on Main. getSettingsData switches to IO itself, and the finished list is handed to
     * the view back on Main. Nothing is delivered if no view is attached at that point.
     */
    fun loadData() {
        CoroutineScope(Main).launch {
            view?.onSettingsLoaded(getSettingsData())
        }
    }

    /**
     * Each call replaces all five Deferreds with fresh IO reads. Callers that await afterwards see
     * the newer values.
     */
    private fun reloadUserData() {
        firstName = CoroutineScope(IO).async { userStorage.firstName }
        fullName = CoroutineScope(IO).async { userStorage.fullName }
        userEmail = CoroutineScope(IO).async { userStorage.username }
        unverifiedEmail = CoroutineScope(IO).async { userStorage.unverifiedEmail }
        passcodeEnabled = CoroutineScope(IO).async { userStorage.isPasscodeEnabled }
    }

    /**
     * Awaits the user fields and then fills rows in a fixed order: account, subscription,
     * passcode. The list is returned only after the subscription branch finishes, so a slow
     * subscription check delays the first full delivery.
     */
    private suspend fun getSettingsData(): List<Pair<Int?, List<SettingsMenuItem>>> = withContext(IO) {
        val userEmail = userEmail.await()
        val firstName = firstName.await()
        val fullName = fullName.await()
        val unverifiedEmail = unverifiedEmail.await()
        // Any non-blank unverified email turns on the alert marker of the account row.
        val authWarning = !unverifiedEmail.isNullOrBlank()

        (settingsData[0].second[0] as SettingsMenuMainItem).apply {
            // With firstName set, blank parts are dropped and the rest are joined: full name X
            // with email Y gives "X — Y", and a blank full name gives just Y. With firstName null
            // the summary is the email alone, which may itself be null.
            summaryText = if (firstName != null) listOf(fullName, userEmail).filter { !it.isNullOrBlank() }.joinToString(" — ") else userEmail
            showAlert = authWarning
            // Marks the account row selected on tablets on every load.
            isSelected = isTablet
        }

        (settingsData[0].second[1] as SettingsMenuMainItem).also { itemValue ->

            if (subscriptionManager.isBillingAvailable) {
                // Suspends here until the subscription check and its view updates are done.
                checkSubscriptionStatus(itemValue)
            } else {
                // Without billing the row gets the not-supported text and is pushed to the view at
                // once, without waiting for the rest of this function.
                itemValue.summaryText = context.getString(R.string.settings_summary_subscription_not_supported)
                CoroutineScope(Main).launch {
                    view?.onSettingsLoaded(settingsData)
                }
            }
        }

        (settingsData[1].second[4] as SettingsMenuPreferenceSwitchItem).apply {
            // The switch shows the stored passcode flag from the latest reload.
            isSelected = passcodeEnabled.await()
        }

        // Set only after every row has been filled, which is what lets reloadData run.
        initialDataLoaded = true

        settingsData
    }

    /**
     * First shows whatever activeSubscription already holds, then requests a refresh and shows the
     * new result. On failure the error text replaces the summary, but isSubscriptionActive keeps
     * the value set by the first call.
     */
    private suspend fun checkSubscriptionStatus(subsItem: SettingsMenuMainItem) {
        onSubscriptionResult(subsItem)
        val requestResult = subscriptionManager.checkSubscriptions()
        when (requestResult.isSuccess()) {
            true -> onSubscriptionResult(subsItem)
            false -> {
                subsItem.summaryText = context.getString(R.string.settings_summary_subscription_error)
                withContext(Main) {
                    view?.onSettingsLoaded(settingsData)
                }
            }
        }
    }

    /**
     * Chooses the subscription summary. A lifetime subscription gives the lifetime text. An
     * expiration date with willRenew gives "renews on", and an expiration date alone gives "ends
     * on"; both dates are formatted in UTC with the resource format string and the injected
     * locale. Any other active subscription shows "N/A", yet still counts as active.
     */
    private fun onSubscriptionResult(subsItem: SettingsMenuMainItem) {
        subscriptionManager.activeSubscription?.let { subscription ->
            val expirationDate = subscription.expirationDate?.time

            subsItem.summaryText = when {
                subscription.isLifetime() -> context.getString(R.string.settings_summary_subscription_lifetime)
                expirationDate != null && subscription.willRenew -> context.getString(
                    R.string.settings_summary_subscription_renews_on,
                    DateTime.forInstant(expirationDate, TimeUtils.tzUtc)
                        .format(context.getString(R.string.settings_summary_subscription_date_format), locale)
                )
                expirationDate != null -> context.getString(
                    R.string.settings_summary_subscription_ends_on,
                    DateTime.forInstant(expirationDate, TimeUtils.tzUtc)
                        .format(context.getString(R.string.settings_summary_subscription_date_format), locale)
                )
                else -> "N/A"
            }
            // Any non-null activeSubscription enables the subscription and export screens,
            // whichever summary case was chosen.
            isSubscriptionActive = true
        } ?: run {
            isSubscriptionActive = false
            subsItem.summaryText = context.getString(R.string.settings_summary_subscription_inactive)
        }

        // Pushes in a separate Main coroutine that is not awaited, so it can reach the view before
        // or after the push made by loadData. Both pushes carry the same list object.
        CoroutineScope(Main).launch {
            view?.onSettingsLoaded(settingsData)
        }
    }

    /**
     * On tablets, a click on a selectable id moves the highlight before dispatching. Only items
     * that are SettingsMenuMainItem get isSelected changed, each becoming true exactly when its id
     * matches the clicked one.
     */
    fun onSettingsItemClick(id: Int) {
        if (isTablet && TABLET_SELECTABLE_ITEMS.contains(id)) {
            val allSelectableItems = settingsData.flatMap { it.second }.filter { TABLET_SELECTABLE_ITEMS.contains(it.id) }
            allSelectableItems.forEach {
                if (it is SettingsMenuMainItem) {
                    it.isSelected = it.id == id
                }
            }
            // Called directly without switching threads, so this method is expected to run on the
            // main thread.
            view?.onSettingsLoaded(settingsData)
        }

        // Ids with no matching branch are ignored.
        when (id) {
            SETTINGS_ACCOUNT -> {
                view?.navigateTo(R.id.action_settingsFragment_to_settingsAccountFragment)
            }
            SETTINGS_SUBSCRIPTION -> {
                // Without an active subscription, both the subscription and export rows lead to
                // the promo screen.
                if (isSubscriptionActive) view?.navigateTo(R.id.action_settingsFragment_to_settingsSubscriptionFragment)
                else view?.navigateTo(R.id.action_settingsFragment_to_subscriptionPromoFragment)
            }
            SETTINGS_EXPORT -> {
                if (isSubscriptionActive) view?.navigateTo(R.id.action_settingsFragment_to_exportJournalFragment)
                else view?.navigateTo(R.id.action_settingsFragment_to_subscriptionPromoFragment)
            }
            SETTINGS_SYNC -> {
                startSync()
            }
            SETTINGS_SECTIONS -> {
                view?.navigateTo(R.id.action_settingsFragment_to_settingsJournalSectionsFragment)
            }
            SETTINGS_REMINDERS -> {
                view?.navigateTo(R.id.action_settingsFragment_to_settingsRemindersFragment)
            }
            SETTINGS_TIMELINE -> {
                view?.navigateTo(R.id.action_settingsFragment_to_settingsTimelineFragment)
            }
            SETTINGS_WRITING_AND_MEDIA -> {
                view?.navigateTo(R.id.action_settingsFragment_to_settingsWritingAndMediaFragment)
            }
            // Does not change the stored flag. It only asks the view to prompt for the opposite
            // state.
            SETTINGS_PASSCODE -> {
                togglePasscode()
            }
            SETTINGS_ABOUT -> {
                view?.launchWalkthrough()
            }
            SETTINGS_SHARE -> {
                view?.launchAppShare()
            }
            SETTINGS_REVIEW -> {
                view?.launchAppRate()
            }
            SETTINGS_TERMS -> {
                view?.openUrl(context.getString(R.string.terms_of_use_url))
            }
            SETTINGS_PRIVACY -> {
                view?.openUrl(context.getString(R.string.privacy_policy_url))
            }
            SETTINGS_CONTACT -> {
                // Passes the user id along with the support address so the view can include it in
                // the message.
                view?.sendEmail(userStorage.userId, context.getString(R.string.support_email))
            }
            SETTINGS_SHOP_INT -> {
                view?.openUrl(context.getString(R.string.shop_int_url))
            }
            SETTINGS_OUR_STORY -> {
                view?.openUrl(context.getString(R.string.our_story_url))
            }
            SETTINGS_FEATURE_REQUEST -> {
                view?.sendEmailRequestFeature(userStorage.userId, context.getString(R.string.support_email))
            }
        }
    }

    private fun togglePasscode() {
        CoroutineScope(IO).launch {
            // The negated value is the state to switch to. If the passcode is currently enabled,
            // the view is prompted with false.
            val passcodeEnabled = !passcodeEnabled.await()
            withContext(Main) {
                view?.showPasscodePrompt(passcodeEnabled)
            }
        }
    }

    fun onCloseSettingsClick() {
        view?.navigateUp()
    }

    /**
     * Before the first load has finished this does nothing. After it, all user fields are read
     * again and the menu is rebuilt.
     */
    fun reloadData() {
        if (initialDataLoaded) {
            reloadUserData()
            loadData()
        }
    }

    private fun startSync() {
        // Starts a new sync only if none was launched or the previous one is completed. A
        // cancelled job also counts as completed, so taps during a running sync are ignored.
        if (syncJob == null || syncJob?.isCompleted == true) {
            syncJob = CoroutineScope(IO).launch {
                recordsSyncManager.startSync()
            }
        }
    }

    /**
     * Observes the sticky bus with the view lifecycle owner, so it needs a view that has been
     * created. The latest state arrives right away, and each state starts an IO coroutine that
     * rewrites the sync row and then pushes the list.
     */
    fun subscribeSyncState() {
        syncStateBus.observeSticky(getViewLifecycleOwner()) { state ->
            CoroutineScope(IO).launch {
                val itemValue = settingsData[0].second[3] as SettingsMenuMainItem

                when (state) {
                    is SyncState.IDLE -> {
                        // With no stored success time the value falls back to 0L, the epoch, and
                        // TimeAgo measures from that instant.
                        val lastSyncAt = userStorage.lastSuccessSyncAt?.let { getUtcMillis(it) } ?: 0L
                        itemValue.summaryText = context.getString(
                            R.string.settings_summary_sync_idle,
                            TimeAgo.using(lastSyncAt, timeAgoMessages)
                        )
                        itemValue.showAlert = false
                    }
                    is SyncState.SYNCING -> {
                        itemValue.summaryText = context.getString(R.string.settings_summary_sync_syncing)
                        itemValue.showAlert = false
                    }
                    is SyncState.SYNC_PROGRESS -> {
                        // No-op
                    }
                    is SyncState.NETWORK_ERROR -> {
                        itemValue.summaryText = context.getString(R.string.settings_summary_sync_network_error)
                        itemValue.showAlert = true
                    }
                    is SyncState.CRITICAL_ERROR -> {
                        itemValue.summaryText = context.getString(R.string.settings_summary_sync_critical_error)
                        itemValue.showAlert = true
                    }
                }
                withContext(Main) {
                    view?.onSettingsLoaded(settingsData)
                }
            }
        }
    }

    /**
     * Item ids must be unique and must match the ids used in settingsData, because clicks dispatch
     * on them.
     */
    companion object {
        const val SETTINGS_ACCOUNT: Int = 1
        const val SETTINGS_SUBSCRIPTION: Int = 2
        const val SETTINGS_EXPORT: Int = 3
        const val SETTINGS_SYNC = 4
        const val SETTINGS_SECTIONS: Int = 5
        const val SETTINGS_REMINDERS: Int = 6
        const val SETTINGS_PASSCODE: Int = 7
        const val SETTINGS_WRITING_AND_MEDIA: Int = 8
        const val SETTINGS_TIMELINE: Int = 9
        const val SETTINGS_ABOUT: Int = 10
        const val SETTINGS_SHARE: Int = 11
        const val SETTINGS_REVIEW: Int = 12
        const val SETTINGS_TERMS: Int = 13
        const val SETTINGS_PRIVACY: Int = 14
        const val SETTINGS_CONTACT: Int = 15
        const val SETTINGS_SHOP_INT: Int = 16
        const val SETTINGS_OUR_STORY: Int = 17
        const val SETTINGS_FEATURE_REQUEST: Int = 18

        /**
         * Ids that open an in-app screen and take the highlight on tablets. Sync, passcode and the
         * rows that open external actions are left out, so clicking them does not move the
         * selection.
         */
        val TABLET_SELECTABLE_ITEMS = listOf(
            SETTINGS_ACCOUNT,
            SETTINGS_SUBSCRIPTION,
            SETTINGS_EXPORT,
            SETTINGS_SECTIONS,
            SETTINGS_REMINDERS,
            SETTINGS_TIMELINE,
            SETTINGS_WRITING_AND_MEDIA
        )
    }
}
