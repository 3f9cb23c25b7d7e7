/*
 * Renders a snackbar from Material 3 SnackbarData. The public entry point reads the message text
 * and wraps dismiss() in a callback. The private content draws a rounded, themed row holding the
 * message and a close icon that runs that callback.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun PrimarySnackBar(
    data: SnackbarData
){
    // Only the message is read from the visuals, so any action label in the data is not displayed.
    SnackBarContent(
        data.visuals.message,
        onDismiss = {data.dismiss()}
    )
}

@Composable
private fun SnackBarContent(
    message:String,
    onDismiss: () -> Unit
){

    // Modifier order matters: the first 8dp padding sits outside the clip and background as a
    // margin, while the final 16dp padding spaces content inside the coloured area.
    Row(
        modifier = Modifier
            .zIndex(550f)
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(FmjTheme.colors.isabelline)
            .clickable(false, onClick = {} )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ){
        // Weight 1f gives the text the width left after the icon, so long messages wrap instead of
        // pushing the close icon out.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = FmjTheme.colors.jet,
            fontSize = 14.sp,
            style = FmjTheme.typography.body
        )
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable(onClick = onDismiss),
            tint = FmjTheme.colors.jet
        )
    }

}
