/*
 * Declares QuizSelector, a composable taking one ScreenContentVM page.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.runtime.Composable

import com.lordarex.zenvotia3.ui.model.ScreenContentVM

@Composable
fun QuizSelector(page: ScreenContentVM) {

}
