/*
 * Renders a stateless, centered column of an illustration, a title, a body text and a continue
 * button, all styled from FmjTheme colors and typography. The only input is onDismiss, which the
 * button calls directly, so closing or hiding this content is left entirely to the caller.
 */
package com.lordarex.zenvotia3.ui.theme.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun AnalyticsPrivacyBottomSheet(
    onDismiss: () -> Unit
){
    // The 16dp padding is applied before fillMaxWidth, so the children span the available width
    // minus 16dp on each side.
    Column (
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        val image = painterResource(R.drawable.ic_analytics_privacy)
        // A null contentDescription makes accessibility services skip the image, so only the texts
        // and the button are announced.
        Image(painter = image, contentDescription = null, alignment = Alignment.Center)
        Spacer(modifier = Modifier.height(12f.dp))
        // Both texts add a 14dp horizontal inset on top of the column's 16dp, keeping the text
        // 30dp from each edge.
        Text(
            text = stringResource(id = R.string.analytics_privacy_title),
            modifier = Modifier.padding(horizontal = 14f.dp),
            color = FmjTheme.colors.cafe,
            textAlign = TextAlign.Center,
            style = FmjTheme.typography.title3
        )
        Spacer(modifier = Modifier.height(8f.dp))
        Text(
            text = stringResource(id = R.string.analytics_privacy_body),
            modifier = Modifier.padding(horizontal = 14f.dp),
            color = FmjTheme.colors.cafe,
            textAlign = TextAlign.Center,
            style = FmjTheme.typography.body
        )
        Spacer(modifier = Modifier.height(20f.dp))
        // The button click goes straight to onDismiss with no extra handling in this composable.
        PrimaryButton(
            text = stringResource(id = R.string.title_continue),
            onClick = onDismiss
        )
    }
}
