/*
 * Draws a tappable rounded card showing progress through a five-day journaling challenge, with an
 * uppercased title, a description and a row of day boxes. The caller supplies the number of
 * finished days and a click handler. Each finished day becomes a filled box with a check mark, and
 * each later day up to five becomes an outlined box with its number. The previews render the card
 * at zero, one and five finished days, in the system's light or dark theme.
 */
package com.lordarex.zenvotia3.ui.compose.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun FiveDayChallengeWidget(
    completedDays: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One color serves both as the card background and as the check icon tint, so on the filled
    // day boxes each check reads as a cut-out in the card's own color.
    val completedDayColor = FmjTheme.colors.platinum

    // The modifier order matters: background and clickable come before padding, so the fill and
    // the tap area cover the whole card, while the padding only insets the content.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .background(color = completedDayColor, shape = RoundedCornerShape(size = 16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 28.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.home_5djc_title).uppercase(),
                color = FmjTheme.colors.taupe,
                textAlign = TextAlign.Start,
                style = FmjTheme.typography.captionRegular1
            )

            Text(
                text = stringResource(R.string.home_5djc_description),
                color = FmjTheme.colors.cafe,
                textAlign = TextAlign.Start,
                style = FmjTheme.typography.title2
            )

            // SpaceBetween spreads the fixed 52dp boxes from edge to edge. The row adds up to five
            // boxes only when completedDays is between 0 and 5; for example, 2 gives checks for
            // days 1 and 2 and numbers 3, 4 and 5.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Completed days show a check mark, the remaining days up to five show their number
                for (day in 1..completedDays) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(size = 52.dp)
                            .background(
                                color = FmjTheme.colors.treasure,
                                shape = RoundedCornerShape(size = 16.dp)
                            )
                    ) {
                        // The day number is formatted into the content description, so screen
                        // readers announce which day each check mark stands for.
                        Icon(
                            painter = painterResource(R.drawable.ic_round_check_24),
                            contentDescription = stringResource(
                                R.string.home_5djc_completed_day_description,
                                day
                            ),
                            tint = completedDayColor
                        )
                    }
                }

                // The upper bound is exclusive, so the last number shown is 5. When completedDays
                // is 5 the range starts at 6 and is empty, leaving only check boxes.
                for (day in completedDays + 1 until 6) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(size = 52.dp)
                            .run {
                                // Open days get only an outline in the same 16dp rounded shape,
                                // with no fill, which sets them apart from the filled finished
                                // days.
                                val shape = RoundedCornerShape(size = 16.dp)
                                border(
                                    width = 1.dp,
                                    color = FmjTheme.colors.alabaster,
                                    shape = shape
                                )
                            }
                    ) {
                        // The extra top padding shifts the number slightly down inside the
                        // centered box.
                        Text(
                            text = day.toString(),
                            color = FmjTheme.colors.cafe,
                            style = FmjTheme.typography.title1,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the state where no day is finished, with all five boxes outlined and numbered.
 */
@Preview
@Composable
fun FiveDayChallengeWidgetZeroDaysPreview() {
    FmjTheme(darkTheme = isSystemInDarkTheme()) {
        FiveDayChallengeWidget(
            completedDays = 0,
            onClick = {}
        )
    }
}

/**
 * Shows a single finished day, with one check box followed by the numbers 2 through 5.
 */
@Preview
@Composable
fun FiveDayChallengeWidgetOneDayPreview() {
    FmjTheme(darkTheme = isSystemInDarkTheme()) {
        FiveDayChallengeWidget(
            completedDays = 1,
            onClick = {}
        )
    }
}

/**
 * Shows the finished challenge, where the numbered range is empty and all five boxes hold check
 * marks.
 */
@Preview
@Composable
fun FiveDayChallengeWidgetAllDaysPreview() {
    FmjTheme(darkTheme = isSystemInDarkTheme()) {
        FiveDayChallengeWidget(
            completedDays = 5,
            onClick = {}
        )
    }
}
