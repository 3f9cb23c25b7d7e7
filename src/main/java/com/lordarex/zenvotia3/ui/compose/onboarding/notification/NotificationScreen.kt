/*
 * Renders an onboarding step where the user turns morning and evening reminders on or off, edits
 * their times in a time picker, and then continues. NotificationScreen collects the view model's
 * state and passes it, along with the view model's onEvent, to NotificationContent.
 * NotificationContent holds no state of its own and reports every interaction as a
 * NotificationEvent. ReminderOption draws one reminder column. Every path out of the screen sends
 * OnNotificationResultSent and then OnContinueButtonClicked. When a reminder is on and the device
 * runs API 33 or later, those events wait until the notification permission request returns.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.Primitive
import com.lordarex.zenvotia3.ui.theme.ext.noRippleClickable
import com.lordarex.zenvotia3.ui.theme.views.PrimaryButton
import unnamed.BaseFragment

@Composable
fun NotificationScreen(viewModel: NotificationViewModel, navController: NavController) {
    BaseFragment(viewModel, navController) {
        // collectAsState recomposes this block each time the state flow emits, so the content
        // always draws the latest NotificationState.
        val state by viewModel.state.collectAsState()

        NotificationContent(
            state = state,
            onEvent = remember {
                // The bound reference is remembered so that onEvent stays the same object across
                // recompositions, which lets the remember(onEvent) blocks below keep their
                // lambdas.
                viewModel::onEvent
            }
        )
    }
}

@Composable
fun NotificationContent(
    state: NotificationState,
    onEvent: (NotificationEvent) -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()

    // The callback ignores the Boolean the contract returns, so granting and denying both lead to
    // the same two events.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = remember(onEvent) {
            {
                // This is the same event order as the non-permission branches of the Continue
                // button, so the view model sees one sequence whichever path is taken.
                onEvent(NotificationEvent.OnNotificationResultSent)
                onEvent(NotificationEvent.OnContinueButtonClicked)
            }
        }
    )

    FmjTheme (isDarkTheme) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The header takes 30% of the column's height and stacks three images in draw order:
            // the background, the centred quote, and the mask.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.image_small_background),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(id = R.drawable.img_notification_quote),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                        .align(alignment = Alignment.Center)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                // Drawn last, the tinted mask covers the bottom edge of the background.
                Image(
                    painter = painterResource(id = R.drawable.post_subscription_flow_header_mask),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(FmjTheme.colors.isabelline)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.notification_screen_title),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = FmjTheme.colors.cafe,
                    textAlign = TextAlign.Center,
                    style = FmjTheme.typography.largeTitle3
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.notification_screen_description),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    color = FmjTheme.colors.walnut,
                    textAlign = TextAlign.Center,
                    style = FmjTheme.typography.body
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The two ReminderOption columns share the row width evenly and line up at their
                // tops.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Morning
                    ReminderOption(
                        isEnabled = state.isDayNotificationEnabled,
                        title = stringResource(id = R.string.notification_screen_morning),
                        time = state.dayTimeNotification,
                        iconRes = R.drawable.ic_morning_notification,
                        checked = state.isDayNotificationEnabled,
                        onCheckedChange = remember(onEvent) {
                            { isEnabled -> onEvent(NotificationEvent.OnDayNotificationClicked(isEnabled)) }
                        },
                        onClick = remember(onEvent) {
                            {
                                // The Boolean records which reminder opened the picker, true for
                                // morning and false for evening. The picker below reads
                                // state.isDayNotificationSelected to choose which time to show and
                                // update.
                                onEvent(NotificationEvent.OnDatePickerOpened(isOpen = true))
                            }
                        }
                    )

                    // Evening
                    ReminderOption(
                        isEnabled = state.isNightNotificationEnabled,
                        title = stringResource(id = R.string.notification_screen_evening),
                        time = state.nightTimeNotification,
                        iconRes = R.drawable.ic_evening_notification,
                        checked = state.isNightNotificationEnabled,
                        onCheckedChange = remember(onEvent) {
                            { isEnabled -> onEvent(NotificationEvent.OnNightNotificationClicked(isEnabled)) }
                        },
                        onClick = remember(onEvent) {
                            {
                                onEvent(NotificationEvent.OnDatePickerOpened(isOpen = false))
                            }
                        }
                    )
                }

                // The picker is composed only while state.isDatePickerEnabled is true, so
                // dismissing or setting a time must clear that flag in state to hide it.
                if (state.isDatePickerEnabled) {
                    // Hour and minute are parsed from the "H:mm" time text of the selected
                    // reminder. For example, "07:30" gives substringBefore = "07", so hour 7, and
                    // substringAfter = "30", so minute 30. Text without a colon makes both
                    // substrings the whole string, and toInt throws NumberFormatException on
                    // anything that is not digits.
                    ShowTimePickerDialog(
                        context = LocalContext.current,
                        hour = (if (state.isDayNotificationSelected) state.dayTimeNotification else state.nightTimeNotification).substringBefore(':').toInt(),
                        minute = (if (state.isDayNotificationSelected) state.dayTimeNotification else state.nightTimeNotification).substringAfter(':').toInt(),
                        onDismiss = remember(onEvent) {
                            {
                                // This reports a dismissal only. The time in state is left
                                // unchanged.
                                onEvent(NotificationEvent.OnDatePickerDismiss)
                            }
                        },
                        onTimeSet = remember(state, onEvent) {
                            { hour, min ->
                                if (state.isDayNotificationSelected) {
                                    // The lambda is keyed on state so the branch reads the current
                                    // isDayNotificationSelected rather than the value from when
                                    // the lambda was first remembered.
                                    onEvent(NotificationEvent.OnMorningTimeSelected(hour, min))
                                } else {
                                    onEvent(NotificationEvent.OnEveningTimeSelected(hour, min))
                                }
                            }
                        }
                    )
                }

                // The weight takes up the leftover height of the inner column, which pushes the
                // Continue button toward the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))

                PrimaryButton(
                    text = stringResource(id = R.string.title_continue),
                    onClick = remember(state, requestPermissionLauncher, onEvent) {
                        {
                            // The permission is requested only when at least one reminder is on.
                            // With both reminders off, the screen continues straight away.
                            if (state.isDayNotificationEnabled || state.isNightNotificationEnabled) {
                                // Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime
                                // permission, so no dialog is shown and the events are sent
                                // directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // The launcher's onResult above sends the continue events
                                    // after the system dialog closes.
                                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    onEvent(NotificationEvent.OnNotificationResultSent)
                                    onEvent(NotificationEvent.OnContinueButtonClicked)
                                }
                            } else {
                                // No reminder is enabled, so no permission is asked for, but the
                                // same two events still go out in the same order.
                                onEvent(NotificationEvent.OnNotificationResultSent)
                                onEvent(NotificationEvent.OnContinueButtonClicked)
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.height(Primitive.SpacerDimension.spacer15))
            }
        }
    }
}

/**
 * Draws one reminder column: an icon, a title, a time pill that opens the picker, and a switch.
 * isEnabled sets the colours and checked sets the switch position. The caller passes the same flag
 * to both.
 */
@Composable
private fun ReminderOption(
    isEnabled: Boolean,
    title: String,
    time: String,
    iconRes: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // An enabled reminder gets a treasure icon and a cafe pill, while a disabled one shows both in
    // dun. The title stays cafe in both cases.
    val iconTint = if (isEnabled) FmjTheme.colors.treasure else FmjTheme.colors.dun
    val textColor = if (isEnabled) FmjTheme.colors.cafe else FmjTheme.colors.dun
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(iconTint)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            color = FmjTheme.colors.cafe,
            style = FmjTheme.typography.footnote
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The pill calls onClick whether or not the reminder is enabled. The clip comes before the
        // background so the fill is rounded. The clickable comes before the clip, so the touch
        // area covers the whole box.
        Box(
            modifier = Modifier
                .noRippleClickable(onClick = onClick)
                .clip(RoundedCornerShape(19.dp))
                .background(textColor)
                .padding(horizontal = 18.dp, vertical = 4.dp)
        ) {
            Text(
                text = time,
                color = FmjTheme.colors.isabelline,
                style = FmjTheme.typography.footnote
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        // A toggle is passed through as the new Boolean via onCheckedChange. The caller turns it
        // into OnDayNotificationClicked or OnNightNotificationClicked.
        CustomSwitchButton(
            checked = checked,
            onCheckedChange = onCheckedChange,
            thumbSize = 20.dp,
            width = 46.dp,
            height = 24.dp,
            checkedThumbColor = FmjTheme.colors.white,
            uncheckedThumbColor = FmjTheme.colors.white,
            checkedTrackColor = FmjTheme.colors.amber,
            uncheckedTrackColor = FmjTheme.colors.dun
        )
    }
}
