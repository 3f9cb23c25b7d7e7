/*
 * Shows a consent screen with an image, a title, two tappable rows that open the terms of use and
 * privacy policy pages in another app, and Cancel and Agree buttons. PrivacyPolicy reads the
 * screen height from the current configuration and picks one of two private layouts. The two
 * layouts differ only in the title font size, the gap under the title and which row composable
 * they use. Both layouts get the Context from PrivacyPolicy and hand it to handleUrlClick inside
 * the row click lambdas, while the two callbacks go straight to the buttons with no state of their
 * own.
 */
package com.lordarex.zenvotia3.ui.theme.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

/**
 * Entry point for the consent screen: onDismiss becomes the Cancel action and onSuccess the Agree
 * action in whichever layout is chosen.
 */
@Composable
fun PrivacyPolicy(onDismiss: () -> Unit, onSuccess: () -> Unit) {

    val context = LocalContext.current
    // The layout choice is made from this configuration each time the function composes, not fixed
    // once.
    val configuration = LocalConfiguration.current

    // Short screens get the compact layout
    if (configuration.screenHeightDp < 750) {
        // The test is strict less-than: a screen reporting 749 dp gets the adaptive layout, while
        // exactly 750 dp falls through to the default one.
        PrivacyPolicyAdaptive(context = context,onDismiss, onSuccess)
    } else {
        PrivacyPolicyDefault(context = context,onDismiss, onSuccess)
    }
}
/**
 * Full-size layout for screens at least 750 dp tall, using the theme's title3 style unchanged and
 * a 20 dp gap under the title.
 */
@Composable
private fun PrivacyPolicyDefault(context: Context, onCancel: () -> Unit,onAgree: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // With a null content description, accessibility services treat the image as decorative
        // and do not announce it.
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_privacy_policy),
            contentDescription = null,
            alignment = Alignment.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 14.dp),
            text = stringResource(id = R.string.privacy_policy_title),
            color = FmjTheme.colors.cafe_0d7,
            textAlign = TextAlign.Center,
            style = FmjTheme.typography.title3,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Clipping to 15 dp rounded corners trims both rows and the divider between them to a
        // single rounded block.
        Column(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(15.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        )
        {
            // The Context is captured by the lambda, so the link is resolved only when the row is
            // tapped, not while composing.
            FieldWithStartEndIcons(
                text = stringResource(id = R.string.terms_of_use),
                startIcon = R.drawable.ic_terms_of_use,
                endIcon = R.drawable.ic_end_icon,
                onClick = {
                    handleUrlClick(
                        context,
                        "https://www.vendor.example/pages/fmj-app-terms-of-use",
                    )
                }
            )
            Divider(color = FmjTheme.colors.white_0d7)
            FieldWithStartEndIcons(
                text = stringResource(id = R.string.privacy_policy),
                startIcon = R.drawable.ic_privacy_policy_doc,
                endIcon = R.drawable.ic_end_icon,
                onClick = {
                    handleUrlClick(
                        context,
                        "https://www.vendor.example/pages/fmj-app-privacy-policy",
                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Both buttons take weight 1f, so they split the width left after the 8 dp spacer evenly:
        // on a 360 dp wide screen, the 16 dp padding on each side leaves 328 dp, giving each
        // button 160 dp.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SecondaryButton(modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_cancel),
                onClick = onCancel
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryButton(modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_agree),
                onClick = onAgree
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}


/**
 * Compact layout for screens under 750 dp tall; apart from the points below, it matches
 * PrivacyPolicyDefault element for element.
 */
@Composable
private fun PrivacyPolicyAdaptive(context: Context, onCancel: () -> Unit,onAgree: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_privacy_policy),
            contentDescription = null,
            alignment = Alignment.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Same title as the default layout, but the font size is overridden to 15 sp on a copy of
        // title3, leaving the rest of that style as it is.
        Text(
            modifier = Modifier
                .padding(horizontal = 14.dp),
            text = stringResource(id = R.string.privacy_policy_title),
            color = FmjTheme.colors.cafe_0d7,
            textAlign = TextAlign.Center,
            style = FmjTheme.typography.title3.copy(
                fontSize = 15.sp
            ),
        )
        // Half the 20 dp gap the default layout uses under the title.
        Spacer(modifier = Modifier.height(10.dp))
        Column(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(15.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        )
        {
            // Uses the Adapt row variant in place of FieldWithStartEndIcons, with the same texts,
            // icons and links.
            FieldWithStartEndIconsAdapt(
                text = stringResource(id = R.string.terms_of_use),
                startIcon = R.drawable.ic_terms_of_use,
                endIcon = R.drawable.ic_end_icon,
                onClick = {
                    handleUrlClick(
                        context,
                        "https://www.vendor.example/pages/fmj-app-terms-of-use",
                    )
                }
            )
            Divider(color = FmjTheme.colors.white_0d7)
            FieldWithStartEndIconsAdapt(
                text = stringResource(id = R.string.privacy_policy),
                startIcon = R.drawable.ic_privacy_policy_doc,
                endIcon = R.drawable.ic_end_icon,
                onClick = {
                    handleUrlClick(
                        context,
                        "https://www.vendor.example/pages/fmj-app-privacy-policy",
                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SecondaryButton(modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_cancel),
                onClick = onCancel
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryButton(modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.button_agree),
                onClick = onAgree
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Opens the given link with an ACTION_VIEW intent, or shows a short toast if no installed app
 * reports that it can handle it.
 */
private fun handleUrlClick(context: Context, urlLink: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
    // startActivity is reached only when the package manager resolves an activity for the intent,
    // so an unhandled link never reaches startActivity.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        // The toast text is hard-coded here rather than taken from string resources like the other
        // visible text in this screen.
        Toast.makeText(
            context,
            "No application can handle this request.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
