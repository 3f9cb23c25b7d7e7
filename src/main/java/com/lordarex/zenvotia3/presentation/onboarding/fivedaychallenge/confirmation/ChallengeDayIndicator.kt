/*
 * Draws one numbered circle of a day-by-day challenge, with its look chosen by
 * ChallengeDayIndicatorState. The state picks both the circle's modifier chain and the number's
 * text color, all taken from FmjTheme. A light and dark preview shows five such circles in a row.
 */
package com.lordarex.zenvotia3.presentation.onboarding.fivedaychallenge.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun ChallengeDayIndicator(
    day: Int,
    state: ChallengeDayIndicatorState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = when(state) {
            // Current is a 52 dp alabaster circle with a 1 dp cafe outline.
            ChallengeDayIndicatorState.Current ->
                modifier
                    .size(52.dp)
                    .background(FmjTheme.colors.alabaster, CircleShape)
                    .border(1.dp, FmjTheme.colors.cafe, CircleShape)
            // Future is the same circle without the outline.
            ChallengeDayIndicatorState.Future ->
                modifier
                    .size(52.dp)
                    .background(FmjTheme.colors.alabaster, CircleShape)
            // Completed is larger. The alabaster background covers the full 76 dp, then 8 dp of
            // padding shrinks the cafe fill to a 60 dp circle (76 − 2 × 8), leaving an 8 dp
            // alabaster ring around it.
            ChallengeDayIndicatorState.Completed ->
                modifier
                    .size(76.dp)
                    .background(FmjTheme.colors.alabaster, CircleShape)
                    .padding(8.dp)
                    .background(FmjTheme.colors.cafe, CircleShape)
        },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = day.toString(),
            color = when(state){
                ChallengeDayIndicatorState.Current -> FmjTheme.colors.cafe
                ChallengeDayIndicatorState.Future -> FmjTheme.colors.taupe
                // Isabelline is used here because a Completed number sits on the cafe fill, not on
                // alabaster.
                ChallengeDayIndicatorState.Completed -> FmjTheme.colors.isabelline
            },
            style = FmjTheme.typography.headline1,
        )
    }
}

@PreviewLightDark
@Composable
private fun ChallengeDayIndicatorPreview() {
    FmjTheme(isSystemInDarkTheme()) {
        Column {
            // The row shows one Completed, one Current and three Future days, each with equal
            // weight and spaced 20 dp apart, as they would appear partway through the challenge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp, alignment = Alignment.CenterHorizontally)
            ) {
                ChallengeDayIndicator(1, ChallengeDayIndicatorState.Completed, modifier = Modifier.weight(1f))
                ChallengeDayIndicator(2, ChallengeDayIndicatorState.Current, modifier = Modifier.weight(1f))
                ChallengeDayIndicator(3, ChallengeDayIndicatorState.Future, modifier = Modifier.weight(1f))
                ChallengeDayIndicator(4, ChallengeDayIndicatorState.Future, modifier = Modifier.weight(1f))
                ChallengeDayIndicator(5, ChallengeDayIndicatorState.Future, modifier = Modifier.weight(1f))
            }
        }
    }
}
