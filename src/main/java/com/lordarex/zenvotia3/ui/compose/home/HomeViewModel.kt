/*
 * Drives the home screen of the journal: onEvent takes each HomeEvent and either changes
 * HomeState, emits a NavigationCommand with a HomeRootFragmentDirections action, or sends a
 * one-off UIEvent on a shared flow. Creating a reflection follows one path:
 * navigateToCreateNewReflection may first ask the UI to confirm an early-morning evening
 * reflection, the UI answers through one of the confirm methods, and
 * doNavigateToCreateNewReflection turns the chosen day into UTC millis for the step composer. The
 * greeting helpers pick header texts from the selected day and the current time. Loader visibility
 * goes out through LiveData. Most state-changing work runs as jobs started by simpleLaunch.
 */
package com.lordarex.zenvotia3.ui.compose.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.domain.repository.DayDataRepository
import com.lordarex.zenvotia3.domain.storage.UserPreferences
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.records.TimelineLookbackManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.managers.sync.RecordsSyncManager
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand
import com.lordarex.zenvotia3.utils.ResourceProvider
import com.lordarex.zenvotia3.utils.TimeUtils
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.getUtcMillis
import com.lordarex.zenvotia3.utils.isAfternoon
import com.lordarex.zenvotia3.utils.isMorning
import com.lordarex.zenvotia3.utils.randomUuid
import dagger.hilt.android.qualifiers.ApplicationContext
import hirondelle.date4j.DateTime
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    internal val userStorage: UserStorage,
    private val resourceProvider: ResourceProvider,
    internal val dayDataRepository: DayDataRepository,
    internal val recordsStorage: RecordsStorage,
    internal val dailyInspirationManager: DailyInspirationManager,
    internal val subscriptionManager: SubscriptionManager,
    internal val userPreferences: UserPreferences,
    private val analyticsManager: AnalyticsManager,
    private val recordsSyncManager: RecordsSyncManager,
    internal val timelineLookbackManager: TimelineLookbackManager,
    @ApplicationContext internal val appContext: Context,
    internal val locale: Locale
): ContractViewModel<HomeState, HomeEvent>() {
    /**
     * One-off signals for the screen that are not part of HomeState. _uiEvents is a
     * MutableSharedFlow with no replay, so an event emitted while nothing is collecting is not
     * kept.
     */
    sealed class UIEvent {
        data class ShowRecordDetail(val id: UUID) : UIEvent()
        data object ShowFiveDayChallenge : UIEvent()
        data object ShowConfirmEveningReflection : UIEvent()
        data object ShowFiveDayChallengeEditor : UIEvent()
    }

    /**
     * Runs when the ViewModel is built, so the what's-new job starts before the screen sends any
     * event.
     */
    init {
        launchWhatsNew()
    }

    private val _isLoaderVisible = MutableLiveData<Boolean>()
    val isLoaderVisible: LiveData<Boolean> = _isLoaderVisible

    override val initialState: HomeState = HomeState()

    /**
     * Internal so other code in the module can emit on it directly; the screen should only read
     * uiEvents.
     */
    internal val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Each HomeEvent is handled here exactly once. Paywall close and paywall disable clicks both
     * lead to the same disablePaywallOnHomeScreen job, and sync runs in viewModelScope, so it is
     * cancelled when the ViewModel is cleared.
     */
    override fun onEvent(event: HomeEvent) {
        when(event) {
            is HomeEvent.OnDateSelected -> updateSelectedDateLocal(event.date)
            is HomeEvent.OnSyncStarted ->  viewModelScope.launch { syncRecords() }
            is HomeEvent.OnProfileButtonClicked -> {
                val action = HomeRootFragmentDirections.actionHomeScreenFragmentToProfileFragment()
                emitNavigationCommand(NavigationCommand.Direction(action))
            }
            is HomeEvent.OnCompleteReflectionClicked -> navigateToRecord(event.recordUUID, event.reflection)
            is HomeEvent.OnNewReflectionClicked -> navigateToCreateNewReflection(event.date, event.isMorningReflection)
            is HomeEvent.OnMoodIconClicked -> updateRecordMood(event.recordUUID, event.isMorningReflection, event.mood)
            is HomeEvent.OnPauseDailyInspirationClicked -> pauseDailyQuotes()
            is HomeEvent.OnDisableDailyInspirationClicked -> disableDailyQuotes()
            is HomeEvent.OnDisablePaywallButtonClicked -> disablePaywallOnHomeScreen()
            is HomeEvent.OnPaywallClicked -> {
                val action = HomeRootFragmentDirections.actionGlobalToSubscriptionPromoFragment()
                emitNavigationCommand(NavigationCommand.Direction(action))
            }
            is HomeEvent.OnPaywallCloseButtonClicked -> disablePaywallOnHomeScreen()
            is HomeEvent.OnDailyInspirationClicked -> {
                // Expects the state to hold a daily inspiration whenever this event arrives,
                // because both the title and the subtitle are read with a non-null assertion.
                val title = state.value.dailyInspiration!!.title
                val action =
                    HomeRootFragmentDirections.actionHomeScreenFragmentToDetailQuoteFragment(
                        title, state.value.dailyInspiration!!.subtitle, event.imageResId
                    )
                emitNavigationCommand(NavigationCommand.Direction(action))
            }
            is HomeEvent.OnFiveDayChallengeClicked -> viewModelScope.launch { _uiEvents.emit(UIEvent.ShowFiveDayChallengeEditor) }
        }
    }

    private fun navigateToRecord(recordUUID: UUID, selectedReflection: String) {
        val action = HomeRootFragmentDirections.actionHomeScreenFragmentToRecordDetailFragment(
            recordUUID, selectedReflection
        )
        emitNavigationCommand(NavigationCommand.Direction(action))
    }

    /**
     * Morning reflections open the composer straight away. An evening reflection for today asks
     * for confirmation when the hour of day is 0 to 6: at 02:30 the hour is 2, so
     * ShowConfirmEveningReflection is emitted, while at 07:00 the hour is 7 and the composer opens
     * for today.
     */
    private fun navigateToCreateNewReflection(day: LocalDate, isMorningReflection: Boolean) {
        if (isMorningReflection) {
            doNavigateToCreateNewReflection(day, true)

        } else {
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // Shortly after midnight the user may still mean yesterday's evening
            if (day.atStartOfDay(ZoneId.systemDefault())
                    .isEqual(LocalDate.now().atStartOfDay(ZoneId.systemDefault())) && currentHour <= 6
            ) {
                viewModelScope.launch {
                    _uiEvents.emit(UIEvent.ShowConfirmEveningReflection)
                }
            } else {
                doNavigateToCreateNewReflection(day, false)
            }
        }
    }

    /**
     * Answer to ShowConfirmEveningReflection. It uses the selected date from state, not the day
     * carried by the original event, so it expects those two to match.
     */
    fun confirmEveningReflectionYesterday() {
        val yesterday = state.value.selectedLocalDate.minusDays(1)
        doNavigateToCreateNewReflection(yesterday, false)
    }

    fun confirmEveningReflectionToday() {
        val today = state.value.selectedLocalDate
        doNavigateToCreateNewReflection(today, false)
    }

    /**
     * The composer gets a new-reflection action with no existing record, the start of the chosen
     * day as UTC millis, and the morning or evening section.
     */
    private fun doNavigateToCreateNewReflection(day: LocalDate, isMorningReflection: Boolean) {
        // The LocalDate is turned into epoch millis at the system zone's midnight, then read back
        // in TimeUtils.tzLocal. The Calendar round trip leaves the instant unchanged.
        val instant = day.atStartOfDay(ZoneId.systemDefault()).toInstant()
        val date = Date.from(instant)
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        val zonedDateTime = DateTime.forInstant(calendar.toInstant().toEpochMilli(), TimeUtils.tzLocal)
        val section =
            if (isMorningReflection) RecordSectionType.MORNING else RecordSectionType.EVENING
        val selectedDayDate = zonedDateTime.startOfDay
        val selectedDay = getUtcMillis(selectedDayDate)
        val action = HomeRootFragmentDirections.actionHomeScreenFragmentToStepComposerActivity(
            StepComposerActivityAction.NEW_REFLECTION, null, selectedDay, section, false
        )
        emitNavigationCommand(NavigationCommand.Direction(action))
    }

    /**
     * For a past day the header shows a welcome-back line; for today or a later day it shows the
     * full date with the weekday name, two-digit day, full month name and four-digit year, in the
     * default locale.
     */
    internal fun initCurrentDate(selectedDay: LocalDate, userName: String?): String {
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy", Locale.getDefault())
        return if (selectedDay.isBefore(today)) {
            getPreviousDayGreeting(userName)
        } else {
            selectedDay.format(formatter)
        }
    }

    /**
     * Does the opposite of initCurrentDate: a past day shows its date, and today or a later day
     * shows a greeting that depends on the time of day, so the two header lines swap roles.
     */
    internal fun initGreetingText(selectedDay: LocalDate, userName: String?): String {
        val currentTime = dateTimeNowLocal()
        return if (selectedDay.isBefore(LocalDate.now())) {
            getDateInTextFormat(selectedDay)
        } else {
            getCurrentDayGreeting(userName, currentTime)
        }
    }

    private fun getDateInTextFormat(selectedDay: LocalDate): String {
        return selectedDay.format(DateTimeFormatter.ofPattern("d MMMM yyyy"))
    }

    /**
     * Picks a morning, afternoon or evening string using the isMorning and isAfternoon checks on
     * the local time. A null or blank name uses the strings without a name argument.
     */
    private fun getCurrentDayGreeting(userName: String?, currentTime: DateTime): String {
        return if (!userName.isNullOrBlank()) {
            when {
                currentTime.isMorning() ->
                    resourceProvider.getString(R.string.settings_welcome_morning_name, userName)
                currentTime.isAfternoon() ->
                    resourceProvider.getString(R.string.settings_welcome_afternoon_name, userName)
                else ->
                    resourceProvider.getString(R.string.settings_welcome_evening_name, userName)
            }
        } else {
            when {
                currentTime.isMorning() ->
                    resourceProvider.getString(R.string.settings_welcome_morning_no_name)
                currentTime.isAfternoon() ->
                    resourceProvider.getString(R.string.settings_welcome_afternoon_no_name)
                else ->
                    resourceProvider.getString(R.string.settings_welcome_evening_no_name)
            }
        }
    }

    private fun getPreviousDayGreeting(userName: String?): String {
        return if (!userName.isNullOrBlank()) {
            resourceProvider.getString(R.string.greeting_welcome_back_name, userName)
        } else {
            resourceProvider.getString(R.string.greeting_welcome_back)
        }
    }

    // Evening covers 17:00 until 04:00 of the next day
    internal fun DateTime.getRecordSection(): DayPart {
        // For example, 03:59 has hour 3 and counts as evening, 04:00 counts as morning, and 17:00
        // switches back to evening.
        return if (hour in 17 until 24 || hour in 0 until 4) DayPart.EVENING else DayPart.MORNING
    }

    /**
     * Runs on its own IO scope, not viewModelScope, so the update is not cancelled when the
     * ViewModel is cleared. It hands the work to the suspend overload, which takes the same values
     * in a different order.
     */
    private fun updateRecordMood(recordUuid: UUID, isMorning: Boolean, mood: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            updateRecordMood(isMorning, recordUuid, mood)
        }
    }

    /**
     * Builds a new record for the given day and marks it with pendingChange = 1. Its content holds
     * a random daily inspiration and the blank sections, with the user's stored question title
     * placed on the first USER_QUESTION item of the USER section. If no such section or item
     * exists, the safe-call chain leaves the title untouched.
     */
    internal suspend fun generateRandomTodayRecord(dateTime: DateTime): Record {
        val record = Record(
            randomUuid(),
            date = dateTime,
            contentVersion = 1,
            contentJson = "null",
            normalizedContent = "",
            createdAt = dateTimeNowUtc(),
            updatedAt = dateTimeNowUtc(),
            pendingChange = 1
        )
        val inspiration: RecordDailyInspiration = dailyInspirationManager.generateRandomDailyInspiration(dateTime)
        val blankSections = RecordContent.blankSections
        blankSections.firstOrNull { it.type == RecordSectionType.USER }
            ?.items
            ?.firstOrNull { it.type == RecordSectionItemType.USER_QUESTION }
            ?.title = userStorage.userQuestionTitle
        // Content is assigned before insert so the stored row already includes the inspiration and
        // the sections.
        record.content = RecordContent(inspiration, blankSections)
        recordsStorage.insert(record)
        analyticsManager.logJournalCreate()
        return record
    }

    internal fun isSelectedDayInPast(selectedDay: LocalDate): Boolean {
        return selectedDay.isBefore(LocalDate.now())
    }

    /**
     * Uses setValue on LiveData, so it must be called on the main thread.
     */
    internal fun updateLoaderState(isVisible: Boolean) {
        _isLoaderVisible.value = isVisible
    }

    internal suspend fun syncRecords() {
        recordsSyncManager.startSync()
    }

    fun onLookbackClick(id: UUID) {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.ShowRecordDetail(id))
        }
    }

    /**
     * Saves the start of today in local time as the day the lookback was dismissed, then clears
     * the on-this-day record so the card disappears at once.
     */
    fun onLookbackDismiss() {
        userStorage.lookbackDismissedDate = dateTimeNowLocal().startOfDay
        _state.update { it.copy(onThisDayRecord = null) }
    }

    /**
     * This wrapper and the ones below only start their work through simpleLaunch and return its
     * Job; each calls a same-named overload that takes an extra flag argument.
     */
    private fun launchWhatsNew(): Job = simpleLaunch {
        launchWhatsNew(false)
    }

    private fun disablePaywallOnHomeScreen(): Job = simpleLaunch {
        disablePaywallOnHomeScreen(false)
    }

    /**
     * Each date selection starts a new job that reloads data for that day. The flag passed here is
     * true, unlike the other wrappers.
     */
    private fun updateSelectedDateLocal(day: LocalDate): Job = simpleLaunch {
        updateSelectedDateLocalLaunch(day, true)
    }

    private fun pauseDailyQuotes(): Job = simpleLaunch {
        pauseDailyQuotes(false)
    }

    private fun disableDailyQuotes(): Job = simpleLaunch {
        disableDailyQuotes(false)
    }
}
