/*
 * Draws a row of small round dots, one for each page and spaced 8dp apart, with the dot for
 * currentPage in selectedColor and every other dot in unselectedColor.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalPagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    selectedColor: Color,
    unselectedColor: Color
) {
    // One dot a page; the current page's dot takes the selected colour.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Pages count from 0, so with pageCount 3 and currentPage 1 the middle dot is highlighted.
        // A currentPage outside 0 until pageCount highlights no dot, and a pageCount of 0 or less
        // draws nothing.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (page == currentPage) selectedColor else unselectedColor, CircleShape)
            )
        }
    }
}
