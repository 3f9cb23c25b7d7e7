/*
 * Builds the home screen in Jetpack Compose from a HomeState snapshot collected from
 * HomeViewModel, and sends user actions back as HomeEvent values or through the two lookback
 * callbacks. HomeScreen collects the state and re-sends the selected date each time the screen
 * resumes. HomeScreenContent lays out one scrolling column: header, week calendar, reflection
 * boxes, an optional challenge widget, the on-this-day lookback view, the daily inspiration card,
 * the mood picker and the paywall card, each shown only when its part of the state allows. The
 * section composables read values and emit events; the only local state is the dialog flag and the
 * calendar state. Mood values run from 1 to 5, with 0 meaning none set, and index into moodIcons;
 * quote images index into backgroundImages.
 */
package com.lordarex.zenvotia3.ui.compose.home

import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.TimelineRecordLookbackBinding
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.ui.compose.home.components.FiveDayChallengeWidget
import com.lordarex.zenvotia3.ui.compose.home.components.ReflectionBox
import com.lordarex.zenvotia3.ui.model.QuoteVM
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.ext.noRippleClickable
import com.lordarex.zenvotia3.ui.theme.views.LogoTopBar
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton
import com.lordarex.zenvotia3.ui.timeline.epoxy.LookbackHolder
import com.lordarex.zenvotia3.ui.timeline.epoxy.RecordLookback
import com.lordarex.zenvotia3.utils.TimeUtils
import com.kizitonwose.calendar.compose.WeekCalendar
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.atStartOfMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import unnamed.BaseFragment

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    navController: NavController
) {
    // The whole screen body is passed to BaseFragment as its trailing content lambda, together
    // with the same viewModel and navController.
    BaseFragment(viewModel, navController) {

        // collectAsState subscribes to the view model's state. Reading state.value during
        // composition makes this scope recompose on every new snapshot.
        val state = viewModel.state.collectAsState()
        // remember creates the bound reference once, at this point in the composition, and reuses
        // it. The same function instance reaches every child on later recompositions.
        val onEvent = remember { viewModel::onEvent }
        // The lifecycle is the LaunchedEffect key below, so the effect restarts only if the
        // lifecycle owner itself changes.
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        // repeatOnLifecycle runs its block each time the lifecycle reaches RESUMED and cancels it
        // when the lifecycle drops below that state. Because the block reads state.value when it
        // runs, it sends the date selected at that moment, not the date at first composition.
        LaunchedEffect(lifecycle) {
            // Refresh the selected day whenever the screen resumes
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                state.value.selectedLocalDate?.let { onEvent(HomeEvent.OnDateSelected(it)) }
            }
        }

        // The lookback callbacks go straight to the view model rather than through onEvent,
        // because the lookback view is a classic Android view that takes plain lambdas.
        HomeScreenContent(
            state = state.value,
            onEvent = onEvent,
            onLookbackClick = viewModel::onLookbackClick,
            onLookbackDismiss = viewModel::onLookbackDismiss
        )
    }
}

@Composable
fun HomeScreenContent(
    state: HomeState,
    onEvent: (HomeEvent) -> Unit,
    onLookbackClick: (uuid: UUID) -> Unit,
    onLookbackDismiss: () -> Unit
) {
    val isDarkMode = isSystemInDarkTheme()
    // The dialog flag starts from the state but is kept locally, so a dismissal can hide the
    // dialog without a round trip through the view model.
    val showDialog = remember { mutableStateOf(state.isDailyInspirationDialogEnable) }

    // Copies the state flag into the local flag only when the flag's value changes. For example,
    // after the user dismisses while the flag is still true, the dialog stays hidden until the
    // flag goes to false and back to true.
    LaunchedEffect(state.isDailyInspirationDialogEnable) {
        showDialog.value = state.isDailyInspirationDialogEnable
    }

    if (showDialog.value == true) {
        // The arguments are, in order, dismiss, positive and negative. Positive sends the disable
        // event and negative sends the pause event, and every path clears the local flag.
        ShowDailyQuoteAccessDialog (
            { showDialog.value = false },
            {
                onEvent(HomeEvent.OnDisableDailyInspirationClicked)
                showDialog.value = false
            },
            {
                onEvent(HomeEvent.OnPauseDailyInspirationClicked)
                showDialog.value = false
            }
        )
    }

    // The theme follows the system dark-mode setting read above.
    FmjTheme(
        darkTheme = isDarkMode
    ) {
        // The background is applied before verticalScroll, so it fills the whole screen. The
        // horizontal padding comes after it, so it applies inside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FmjTheme.colors.isabelline)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LogoTopBar(onClick = { onEvent(HomeEvent.OnProfileButtonClicked) })

            Spacer(modifier = Modifier.height(12.dp))
            // The date string comes ready-made from the state. This composable only uppercases and
            // centres it.
            CurrentDateText(state.currentDate)

            Spacer(modifier = Modifier.height(4.dp))
            GreetingText(state.greetingText)

            Spacer(modifier = Modifier.height(12.dp))
            // The calendar gets the selected day as a string. Day compares it against yyyy-MM-dd
            // text, so the state must keep that format for the highlight to appear.
            CalendarDay(state.selectedDate, onEvent)
            Spacer(modifier = Modifier.height(16.dp))

            // Both reflection boxes get the same date and record, and differ only in their
            // completion flag.
            ReflectionsSection(state.selectedLocalDate, state.recordLocal, state.isMorningReflectionComplete, state.isEveningReflectionComplete, onEvent)
            // The challenge widget shows only while the record count is 1 to 4. A count of 0, or
            // of 5 or more, hides it along with its spacer.
            if (state.recordsCount in 1..4) {
                Spacer(modifier = Modifier.height(16.dp))
                FiveDayChallengeWidget(state.recordsCount, { onEvent(HomeEvent.OnFiveDayChallengeClicked)} )
            }

            // The factory runs once, when the AndroidView enters the composition, and there is no
            // update block. The record, texts, locale and callbacks captured here are not pushed
            // to the view on later recompositions. record.date must be non-null, or the !! throws.
            // The date is turned into milliseconds with TimeUtils.tzUtc, and TimeAgo renders it as
            // a relative phrase in the state's locale, or the device locale when that is null. The
            // phrase fills the on-this-day string, and missing record text falls back to the
            // no-content title. bindView must attach the inflated root to the holder before
            // lookback.bind writes into it. The 16:9 aspect ratio sets the height from the full
            // width.
            state.onThisDayRecord?.let { onThisDayRecord ->
                AndroidView(
                    factory = { context ->
                        val attachments = onThisDayRecord.attachments
                        val recordUuid = onThisDayRecord.record.uuid
                        val dateDateTime = onThisDayRecord.record.date!!.getMilliseconds(TimeUtils.tzUtc)

                        val locale = state.locale ?: Locale.getDefault()
                        val builder = TimeAgoMessages.Builder().withLocale(locale).build()

                        val onThisDayText = context.getString(
                            R.string.timeline_on_this_day,
                            TimeAgo.using(dateDateTime, builder)
                        )
                        val recordText = state.onThisDayRecordText
                            ?: context.getString(R.string.record_excerpt_title_no_content)

                        val lookback = RecordLookback(
                            attachments,
                            recordUuid,
                            onLookbackClick,
                            onLookbackDismiss,
                            onThisDayText,
                            recordText
                        )

                        val binding = TimelineRecordLookbackBinding.inflate(LayoutInflater.from(context))
                        val rootView = binding.root
                        val lookbackHolder = LookbackHolder()
                        lookbackHolder.bindView(rootView)
                        lookback.bind(lookbackHolder)

                        rootView
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .aspectRatio(16f / 9f)
                )
            }

            // DailyInspirationSection adds its own 16dp spacer at the end, so this spacer and that
            // one stack when a quote is shown.
            Spacer(modifier = Modifier.height(16.dp))
            // The inspiration card is composed only when the state holds a quote.
            state.dailyInspiration?.let { DailyInspirationSection(it, onEvent) }

            // The mood picker needs the record's uuid for its click events, so it is left out
            // whenever recordLocal is null.
            state.recordLocal?.let { record ->
                MoodSection(
                    state.moodSectionType,
                    record,
                    state.selectedLocalDate,
                    state.isSelectedDayInPast,
                    state.morningMood,
                    state.eveningMood,
                    onEvent
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The paywall card appears only for users without an active subscription who have not
            // closed it; either condition alone hides it.
            if (!state.isUserSubscriptionActive && !state.isPaywallSectionDisable) {
                GoPremiumSection(onEvent)
            }

            Spacer(modifier = Modifier.height(16.dp))

        }
    }
}

@Composable
private fun CurrentDateText(currentDate: String) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = currentDate.uppercase(),
        color = FmjTheme.colors.dun,
        textAlign = TextAlign.Center,
        style = FmjTheme.typography.captionSemiBold1
    )
}

@Composable
private fun GreetingText(greetingText: String) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = greetingText,
        color = FmjTheme.colors.cafe,
        textAlign = TextAlign.Center,
        style = FmjTheme.typography.largeTitle3
    )
}

@Composable
private fun ReflectionsSection(date: LocalDate, record: Record?, isMorningReflectionComplete: Boolean, isEveningReflectionComplete: Boolean, onEvent: (HomeEvent) -> Unit) {
    // Reflections
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The Boolean before onEvent is true for this morning box and false for the evening box
        // below. Everything else differs only in icon, strings and completion flag.
        ReflectionBox(
            record,
            isMorningReflectionComplete,
            painterResource(id = R.drawable.ic_reflection_morning),
            stringResource(R.string.morning_reflection_title),
            stringResource(R.string.morning_reflection_body),
            Modifier.weight(1f),
            date,
            true,
            onEvent
        )
        Spacer(modifier = Modifier.width(8.dp))
        ReflectionBox(
            record,
            isEveningReflectionComplete,
            painterResource(id = R.drawable.ic_reflection_evening),
            stringResource(R.string.evening_reflection_title),
            stringResource(R.string.evening_reflection_body),
            Modifier.weight(1f),
            date,
            false,
            onEvent
        )
    }
}

@Composable
private fun DailyInspirationSection(vm: QuoteVM, onEvent: (HomeEvent) -> Unit) {
    // An index outside backgroundImages falls back to the first image, so a bad index never fails
    // the resource lookup.
    val image = getBackgroundImage(vm.imageIndex)
    val painter = painterResource(id = image)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // The event carries the drawable id picked here, not vm.imageIndex, so any screen
                // opened with it uses the same image as the card.
                onEvent(HomeEvent.OnDailyInspirationClicked(image))
            },
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize means the image and the overlay take the Box's size without affecting
        // it. The card's height therefore comes from the text Column alone.
        Image(
            painter = painter,
            contentDescription = "Background Image",
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .clip(RoundedCornerShape(16.dp))
                .align(Alignment.Center),
            contentScale = ContentScale.Crop
        )

        // Add a semi-transparent overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = FmjTheme.colors.night.copy(alpha = 0.35f)
                )
                .clip(RoundedCornerShape(16.dp))
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The close icon has its own clickable. A tap on it sends only the pause event, not
            // the card's click event.
            Image(
                painter = painterResource(id = R.drawable.ic_close_media),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.End)
                    .size(20.dp)
                    .clickable {
                        onEvent(HomeEvent.OnPauseDailyInspirationClicked)
                    },
                alignment = Alignment.TopEnd
            )

            Image(
                painter = painterResource(id = R.drawable.img_daily_inspiration_symbol),
                contentDescription = "Quote",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(FmjTheme.colors.white),
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = vm.title,
                color = FmjTheme.colors.white,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.title2
            )

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = vm.subtitle.uppercase(),
                color = FmjTheme.colors.white,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.captionRegular1
            )

        }
    }

    // This spacer is emitted after the card by the same composable, so it appears only when the
    // card does.
    Spacer(
        modifier = Modifier.height(16.dp)
    )
}

@Composable
private fun MoodSection(part: DayPart, record: Record, date: LocalDate?, isPastDay: Boolean, morningMood: Int, eveningMood: Int, onEvent: (HomeEvent) -> Unit) {
    // Only one part is shown at a time. The other part's mood is passed in but is only used by the
    // title and background branches of the matching case.
    val mood = when (part) {
        DayPart.MORNING -> morningMood
        DayPart.EVENING -> eveningMood
    }

    // The title text depends on both the mood value and whether the selected day is in the past.
    val moodSectionTitle = when (part) {
        DayPart.MORNING -> getMorningMoodTitle(morningMood, isPastDay)
        DayPart.EVENING -> getEveningMoodTitle(eveningMood, isPastDay)
    }

    val icon = painterResource(
        id = if (part == DayPart.MORNING) {
            R.drawable.ic_reflection_morning
        } else {
            R.drawable.ic_reflection_evening
        }
    )

    // Goes into every mood click event, so the view model knows which part of the day the value
    // belongs to.
    val isMorning = part == DayPart.MORNING

    // Mood section box
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(
                BorderStroke(
                    width = 2.dp,
                    color = FmjTheme.colors.platinum
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = when (part) {
                    // A part with no mood set gets the platinum background; once a mood is chosen
                    // the box switches to isabelline.
                    DayPart.MORNING -> if (morningMood != 0) { FmjTheme.colors.isabelline } else { FmjTheme.colors.platinum }
                    DayPart.EVENING -> if (eveningMood != 0) { FmjTheme.colors.isabelline } else { FmjTheme.colors.platinum }
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 18.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = icon,
                contentDescription = "Morning mood",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(color = FmjTheme.colors.amber),
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = moodSectionTitle,
                color = FmjTheme.colors.cafe,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.title2
            )

            // The completed label appears only after a mood has been picked for the shown part.
            if (mood != 0) {
                Spacer(modifier = Modifier.height(4.dp))

                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.reflection_complete),
                        color = FmjTheme.colors.walnut,
                        textAlign = TextAlign.Center,
                        style = FmjTheme.typography.captionRegular1
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_reflection_completed),
                        contentDescription = "Completed Icon",
                        colorFilter = ColorFilter.tint(color = FmjTheme.colors.walnut)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // One face per moodIcons entry. Position idx stands for mood value idx + 1.
                moodIcons.forEachIndexed { idx, icon ->
                    val backgroundColor = when {
                        // With no mood set, every face gets the platinum background at full
                        // opacity. Otherwise only the chosen face is white, and the rest blend
                        // into the isabelline box.
                        mood == 0 -> FmjTheme.colors.platinum
                        idx == mood - 1 -> FmjTheme.colors.white
                        else -> FmjTheme.colors.isabelline
                    }

                    // For example, with mood 3 only idx 2 keeps alpha 1.0 and the other four faces
                    // drop to 0.1. With mood 0 all five stay at 1.0.
                    val alpha = if (mood == 0 || idx == mood - 1) 1.0f else 0.1f

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(backgroundColor)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(44.dp)
                                .noRippleClickable {
                                    // Sends the one-based value idx + 1, so the values sent are 1
                                    // to 5, the same scale the title functions and the highlight
                                    // use.
                                    onEvent(
                                        HomeEvent.OnMoodIconClicked(
                                            record.uuid,
                                            isMorning,
                                            idx + 1
                                        )
                                    )
                                },
                            alpha = alpha
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun getMorningMoodTitle(mood: Int, isSelectedDayInPast: Boolean): String {
    return when (mood) {
        1 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_bad_prev_day
            } else {
                R.string.mood_section_morning_bad
            }
        )

        2 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_not_great_prev_day
            } else {
                R.string.mood_section_morning_not_great
            }
        )

        3 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_okay_prev_day
            } else {
                R.string.mood_section_morning_okay
            }
        )

        4 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_good_prev_day
            } else {
                R.string.mood_section_morning_good
            }
        )

        5 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_great_prev_day
            } else {
                R.string.mood_section_morning_great
            }
        )
        else -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_morning_title_prev
            } else {
                R.string.mood_section_morning_title
            }
        )
    }
}

@Composable
private fun getEveningMoodTitle(mood: Int, isSelectedDayInPast: Boolean): String {
    return when (mood) {
        1 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_bad_prev_day
            } else {
                R.string.mood_section_evening_bad
            }
        )

        2 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_not_great_prev_day
            } else {
                R.string.mood_section_evening_not_great
            }
        )

        3 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_okay_prev_day
            } else {
                R.string.mood_section_evening_okay
            }
        )

        4 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_good_prev_day
            } else {
                R.string.mood_section_evening_good
            }
        )

        5 -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_great_prev_day
            } else {
                R.string.mood_section_evening_great
            }
        )
        else -> stringResource(
            id = if (isSelectedDayInPast) {
                R.string.mood_section_evening_title_prev
            } else {
                R.string.mood_section_evening_title
            }
        )
    }
}

/**
 * Returns the drawable at imageIndex in backgroundImages, and falls back to the first image for a
 * negative or too-large index. With ten entries, index 3 gives bg_4, while 10 or -1 give bg_1.
 */
fun getBackgroundImage(imageIndex: Int): Int {
    return if (imageIndex >= 0 && imageIndex < backgroundImages.size) {
        backgroundImages[imageIndex]
    } else {
        R.drawable.img_daily_inspiration_bg_1
    }
}

@Composable
private fun CalendarDay(selectedDate: String, onEvent: (HomeEvent) -> Unit) {
    // Today is computed once and remembered, so it stays the same while this composable remains
    // composed.
    val currentDate = remember { LocalDate.now() }
    val currentMonth = remember { YearMonth.now() }
    // The range runs from the start of the month 100 months back to the end of the month 100
    // months ahead, which bounds how far the strip can be swiped.
    val startDate = remember { currentMonth.minusMonths(100).atStartOfMonth() }
    val endDate = remember { currentMonth.plusMonths(100).atEndOfMonth() }
    // DayOfWeek.entries.first() is MONDAY, so weeks always start on Monday whatever the device
    // locale.
    val firstDayOfWeek = remember { DayOfWeek.entries.first() }
    val state = rememberWeekCalendarState(
        firstVisibleWeekDate = currentDate,
        startDate = startDate,
        endDate = endDate,
        firstDayOfWeek = firstDayOfWeek
    )

    WeekCalendar(
        state = state,
        dayContent = { day -> Day(day, currentDate, selectedDate, onEvent) }
    )
}

@Composable
fun Day(day: WeekDay, currentDate: LocalDate, selectedDate: String, onEvent: (HomeEvent) -> Unit) {
    val isFuture = day.date.isAfter(currentDate)

    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // Selection is matched by text. selectedDate must be exactly yyyy-MM-dd (for example
    // 2024-03-05 with leading zeros), or no cell shows the platinum highlight.
    val isDateSelected = day.date.format(formatter) == selectedDate

    Box(
        modifier = Modifier
            .background(
                if (isDateSelected) {
                    FmjTheme.colors.platinum
                } else {
                    FmjTheme.colors.isabelline
                },
                RoundedCornerShape(12.dp)
            )
            .wrapContentHeight()
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .then(
                if (!isFuture) {
                    Modifier.noRippleClickable { onEvent(HomeEvent.OnDateSelected(day.date)) }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Future days are drawn in the lighter timberwolf colour, which makes them look disabled
        // alongside their missing click handler.
        val textColor = if (isFuture) FmjTheme.colors.timberwolf else FmjTheme.colors.walnut

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First two letters of the weekday name
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = day.date.dayOfWeek.getDisplayName(
                    java.time.format.TextStyle.FULL,
                    Locale.getDefault()
                ).take(2),
                color = textColor,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.captionRegular1
            )
            // Day of month
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = day.date.dayOfMonth.toString(),
                color = textColor,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.headline2
            )

        }
    }
}

@Composable
fun ShowDailyQuoteAccessDialog(onDismissRequest: () -> Unit, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(
                onClick = {
                    onPositiveClick.invoke()
                    onDismissRequest.invoke()
                }
            ) {
                Text(text = "Yes")
            }
        },
        dismissButton = {
            Button(
                onClick = {
                    onNegativeClick.invoke()
                    onDismissRequest.invoke()
                }
            ) {
                Text(text = "No")
            }
        },
        title = {
            Text(text = "I tried to access a quote")
        },
        text = {
            Text(text = "Quotes feature it's coming")
        }
    )
}

@Composable
private fun GoPremiumSection(onEvent: (HomeEvent) -> Unit) {
    // Paywall section
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Like the inspiration card, the background uses matchParentSize. The card's height is
        // therefore set by the content Column, not by the image.
        Image(
            painter = painterResource(id = R.drawable.img_home_paywall),
            contentDescription = "Home paywall",
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize()
                .clip(RoundedCornerShape(16.dp))
                .align(Alignment.Center),
            contentScale = ContentScale.Crop
        )

        // The close icon's padding comes before its size, so the 20dp icon sits 16dp in from the
        // top and end corner.
        Image(
            painter = painterResource(id = R.drawable.ic_close_media),
            contentDescription = "Close",
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.TopEnd)
                .size(20.dp)
                .clickable {
                    onEvent(HomeEvent.OnDisablePaywallButtonClicked)
                },
            alignment = Alignment.TopEnd
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo_paywall),
                contentDescription = "Logo",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(color = FmjTheme.colors.amber),
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.home_paywall_title),
                color = FmjTheme.colors.white,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.title2
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.home_paywall_subtitle),
                color = FmjTheme.colors.white,
                textAlign = TextAlign.Center,
                style = FmjTheme.typography.captionRegular1
            )

            Spacer(modifier = Modifier.height(16.dp))

            PrimaryButton(
                text = stringResource(id = R.string.home_paywall_btn)
            ) {
                onEvent(HomeEvent.OnPaywallClicked)
            }

        }
    }
}

/**
 * Ten quote backgrounds, read only through getBackgroundImage. A QuoteVM.imageIndex of 0 to 9
 * selects one, and any other value falls back to the first.
 */
val backgroundImages = listOf(
    R.drawable.img_daily_inspiration_bg_1,
    R.drawable.img_daily_inspiration_bg_2,
    R.drawable.img_daily_inspiration_bg_3,
    R.drawable.img_daily_inspiration_bg_4,
    R.drawable.img_daily_inspiration_bg_5,
    R.drawable.img_daily_inspiration_bg_6,
    R.drawable.img_daily_inspiration_bg_7,
    R.drawable.img_daily_inspiration_bg_8,
    R.drawable.img_daily_inspiration_bg_9,
    R.drawable.img_daily_inspiration_bg_10
)

/**
 * Five mood faces in ascending order. The face at index i stands for mood value i + 1, matching
 * the 1 to 5 cases in the title functions and the value sent on click.
 */
val moodIcons = listOf(
    R.drawable.img_mood_face_1,
    R.drawable.img_mood_face_2,
    R.drawable.img_mood_face_3,
    R.drawable.img_mood_face_4,
    R.drawable.img_mood_face_5
)
