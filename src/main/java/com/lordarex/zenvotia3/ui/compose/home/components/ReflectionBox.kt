/*
 * Draws one reflection card for either the morning or the evening slot, or nothing at all when no
 * record is supplied. The isCompleted flag decides three things: the card's background colour,
 * whether the caller's description or a completion label is shown under the title, and which
 * HomeEvent a tap sends through onEvent. A tap on a completed card sends the record's uuid tagged
 * "morning" or "evening". A tap on an incomplete card sends selectedDate and isMorning instead.
 */
package com.lordarex.zenvotia3.ui.compose.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.ui.compose.home.HomeEvent
import com.lordarex.zenvotia3.ui.theme.FmjTheme

import java.time.LocalDate

/**
 * The null check runs before isCompleted is read, so an incomplete slot with no record also
 * renders nothing, even though its click path never uses the record. In the modifier chain, clip
 * comes before border and background, so both follow the 16dp rounded corners. Clickable comes
 * before padding, so the padded area is part of the tap target as well.
 */
@Composable
fun ReflectionBox(
    record: Record?,
    isCompleted: Boolean,
    icon: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    selectedDate: LocalDate,
    isMorning: Boolean,
    onEvent: (HomeEvent) -> Unit,
) {
    // Return early if no record is provided
    if (record == null) return

    // Determine the source type for reflections
    val source = if (isMorning) "morning" else "evening"

    // Set background color based on completion status
    val backgroundColor = if (isCompleted) {
        // Completed cards use isabelline, so their background differs from the platinum border
        // colour.
        FmjTheme.colors.isabelline
    } else {
        // Incomplete cards use platinum, the same colour as the 2dp border, so the border is only
        // visible against completed cards.
        FmjTheme.colors.platinum
    }

    // Configure modifier for visual style and interaction
    val updatedModifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .border(BorderStroke(2.dp, FmjTheme.colors.platinum), RoundedCornerShape(16.dp))
        .background(color = backgroundColor)
        .clickable {
            // Handle click events based on completion status
            if (isCompleted) {
                // Report a click on the completed reflection
                onEvent(HomeEvent.OnCompleteReflectionClicked(record.uuid, source))
            } else {
                // Report a request for a new reflection
                onEvent(HomeEvent.OnNewReflectionClicked(selectedDate, isMorning))
            }
        }
        .padding(horizontal = 16.dp, vertical = 28.dp)

    // Content container with alignment
    Box(
        modifier = updatedModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Main content column
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon image
            Image(
                painter = icon,
                contentDescription = "Logo",
                colorFilter = ColorFilter.tint(FmjTheme.colors.amber)
            )

            // Title text
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = FmjTheme.colors.cafe,
                style = FmjTheme.typography.title2,
                textAlign = TextAlign.Center
            )

            // Show description if not completed, otherwise show completion status
            if (!isCompleted) {
                // Description text when reflection is available to complete
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = FmjTheme.colors.walnut,
                    style = FmjTheme.typography.captionRegular1,
                    textAlign = TextAlign.Center
                )
            } else {
                // Completion status with icon
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unlike the title and description passed in by the caller, this label is read
                    // from the app's string resources.
                    Text(
                        text = stringResource(R.string.reflection_complete),
                        color = FmjTheme.colors.walnut,
                        style = FmjTheme.typography.captionRegular1,
                        textAlign = TextAlign.Center
                    )
                    // A 2dp gap separates the completion label from the icon that follows it.
                    Spacer(modifier = Modifier.width(2.dp))
                    // The completed icon is tinted walnut so that it matches the colour of the
                    // label beside it.
                    Image(
                        painter = painterResource(R.drawable.ic_reflection_completed),
                        contentDescription = "Completed Icon",
                        colorFilter = ColorFilter.tint(FmjTheme.colors.walnut)
                    )
                }
            }
        }
    }
}
