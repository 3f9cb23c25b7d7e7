/*
 * Positions a single BackButton at the top-start of a full-width, 30dp-tall strip, inset 21dp at
 * the sides and 20dp from the top.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BackButtonToolbar(
    onClick: () -> Unit
){
    Column(
        modifier = Modifier
            .padding(start = 21.dp, top = 20.dp, end = 21.dp)
            .height(30.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Each tap on the button is forwarded to onClick.
        BackButton(
            onClick = { onClick() }
        )
    }
}
