/*
 * Shows pager progress as a full-width white track, with a treasure-coloured fill sized to the
 * fraction of pages reached.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun CustomProgressBar(pagerState: PagerState, pageCount: Int) {
    // Page index is zero-based, so adding one counts the current page: index 1 of 4 gives 2/4 =
    // 0.5 width, and the last page gives 1.
    val progress = (pagerState.currentPage + 1).toFloat() / pageCount

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(FmjTheme.colors.white)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(4.dp)
                .background(FmjTheme.colors.treasure)
        )
    }
}
