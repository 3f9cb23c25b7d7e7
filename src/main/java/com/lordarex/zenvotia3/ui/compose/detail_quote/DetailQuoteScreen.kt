/*
 * Shows one quote full-screen over a background image and turns taps into events for the view
 * model. DetailQuoteScreen collects the view model's state flow and hands the current state and
 * the onEvent function to DetailQuoteContent. DetailQuoteContent only draws what it is given and
 * holds no state of its own. Share and close taps become DetailQuoteEvent values, and the handler
 * behind onEvent decides what happens next. shareQuote builds the platform share sheet for a
 * plain-text quote.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.theme.FmjTheme

import unnamed.BaseFragment

@Composable
fun DetailQuoteScreen(viewModel: DetailQuoteViewModel, navController: NavController) = BaseFragment(
    viewModel = viewModel,
    navController = navController,
) {
    // collectAsState keeps subscribing while this composable is shown, so each new state the flow
    // emits recomposes the content below.
    val state by viewModel.state.collectAsState()

    // Passing the method reference keeps DetailQuoteContent independent of the view model, so it
    // can be shown with any state and callback.
    DetailQuoteContent(state = state, onEvent = viewModel::onEvent)
}

@Composable
fun DetailQuoteContent(state: DetailQuoteState, onEvent: (DetailQuoteEvent) -> Unit) {
    val darkTheme = isSystemInDarkTheme()
    val context = LocalContext.current

    // The theme follows the system dark-mode setting, read again on each recomposition.
    FmjTheme(darkTheme) {
        // Box draws its children in order, so the photo sits at the bottom, then the tint, then
        // the text, with the two buttons on top where they still receive taps.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // Coil loads state.imageUrl asynchronously, and Crop fills the screen by cutting off
            // whatever overflows rather than leaving bars.
            Image(
                painter = rememberAsyncImagePainter(state.imageUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // A 20% alabaster layer over the photo.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(color = FmjTheme.colors.alabaster.copy(alpha = 0.2f))
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(id = R.drawable.ic_quote), contentDescription = null, colorFilter = ColorFilter.tint(color = FmjTheme.colors.dun))
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = state.quote,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = FmjTheme.colors.cafe,
                    textAlign = TextAlign.Center,
                    style = FmjTheme.typography.largeTitle3
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = state.author.uppercase(),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = FmjTheme.colors.walnut,
                    textAlign = TextAlign.Center,
                    style = FmjTheme.typography.captionSemiBold1
                )
            }

            IconButton(
                onClick = { onEvent(DetailQuoteEvent.OnShareQuoteClicked) },
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 20.dp, bottom = 60.dp)
                    .size(48.dp)
                    .background(color = FmjTheme.colors.platinum, shape = CircleShape)
                    .padding(8.dp)
            ) {
                Icon(
                    Icons.Filled.Share,
                    contentDescription = "Localized description",
                    tint = FmjTheme.colors.walnut,
                )
            }

            // Here the background comes before size(30.dp), so the circle is 30dp and the inner
            // 5dp padding leaves 20dp for the icon.
            IconButton(onClick = { onEvent(DetailQuoteEvent.OnBackButtonClicked) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 40.dp, end = 20.dp)
                    .background(color = FmjTheme.colors.alabaster, shape = CircleShape)
                    .size(30.dp)
                    .padding(5.dp)
            ) {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = "Localized description",
                    tint = FmjTheme.colors.walnut,
                )
            }
        }
    }
}

/**
 * The quote goes as EXTRA_TEXT with type text/plain, so any app that accepts plain text can appear
 * in the chooser.
 */
private fun shareQuote(context: Context, quote: String) {
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, quote);
        type = "text/plain"
    }
    // The chooser has a null title and shows the system share sheet.
    context.startActivity(Intent.createChooser(intent, null))
}
