/*
 * Shows a full-screen gallery of attachments. A horizontal pager renders each image with Coil and
 * pinch-zoom, and each video through one ExoPlayer instance, with a row of save, share and close
 * icons drawn over the pages. ContentGalleryScreen collects the view model's state, creates the
 * player once and releases it when the screen leaves composition. It then hands the state, the
 * player and the event callback to GalleryScreen. All video pages share that single player, so
 * VideoPlayer swaps the media item only when its URL differs from the one already loaded.
 */
package com.lordarex.zenvotia3.ui.compose.content_gallery

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import unnamed.BaseFragment

@Composable
fun ContentGalleryScreen(
    viewModel: ContentGalleryViewModel, navController: NavController
) {
    BaseFragment(viewModel, navController) {
        val state = viewModel.state.collectAsState()
        val context = LocalContext.current
        // remember keeps one player across recompositions so playback survives them, and the
        // DisposableEffect keyed on it releases that player when the content leaves composition.
        val player = remember {
            SimpleExoPlayer.Builder(context).build()
        }
        DisposableEffect(player) {
            onDispose { player.release() }
        }

        GalleryScreen(state = state.value, player, viewModel::onEvent)
    }
}


@Composable
fun GalleryScreen(
    state: ContentGalleryState, player: SimpleExoPlayer, onEvent: (ContentGalleryEvent) -> Unit
) {
    // The page count lambda reads the current attachment list, so the pager follows changes to its
    // size; with zero attachments the pager below is not composed at all.
    val pagerState = rememberPagerState { state.attachments.size }
    Box(
        modifier = Modifier
            .background(FmjTheme.colors.night)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (state.attachments.isNotEmpty()) {
            HorizontalPager(state = pagerState) { position ->
                // Our page content
                ViewPagerContent(attachment = state.attachments[position], player = player)
            }
        }
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 70.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_save_media),
                contentDescription = null,
                tint = FmjTheme.colors.white
            )
            Spacer(modifier = Modifier.width(20.dp))
            // The isNotEmpty check must come first, since indexing an empty list with currentPage
            // would throw. The share icon shows only while the current page's mime type starts
            // with "image", e.g. "image/jpeg" but not "video/mp4".
            if (state.attachments.isNotEmpty() && state.attachments[pagerState.currentPage].mimeType.startsWith(
                    "image"
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_share_media),
                    contentDescription = null,
                    tint = FmjTheme.colors.white
                )
            }
            // The weighted spacer takes all remaining width, pushing the close icon to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_close_media),
                contentDescription = null,
                tint = FmjTheme.colors.white
            )
        }
    }
}

@Composable
private fun ViewPagerContent(attachment: Attachment, player: SimpleExoPlayer) {
    // Each page gets its own zoom state, allowing up to 5x magnification.
    val state = rememberZoomState(
        maxScale = 5f
    )
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Mime types that start with neither "image" nor "video" leave the page as an empty box.
        if (attachment.mimeType.startsWith("image")) {
            AsyncImage(
                model = attachment.url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(state),
                contentScale = ContentScale.FillWidth
            )
        } else if (attachment.mimeType.startsWith("video")) {
            VideoPlayer(url = attachment.url, player)
        }
    }
}

@Composable
private fun VideoPlayer(url: String?, player: SimpleExoPlayer) {
    AndroidView(factory = {
        PlayerView(it).apply {
            this.player = player
            useController = true
        }
    }, update = {
        url?.let {
            val mediaItem =
                MediaItem.Builder().setUri(Uri.parse(it)).setMediaId(it).build()
            // update runs on every recomposition, so a new item is loaded and prepared only when
            // the player is empty or holds a different media ID. The media ID is the URL itself,
            // so returning to the same video does not restart it.
            if (player.currentMediaItem != null) {
                if (player.currentMediaItem?.mediaId != mediaItem.mediaId) {
                    player.setMediaItem(mediaItem)
                    player.prepare()
                }
            } else {
                player.setMediaItem(mediaItem)
                player.prepare()
            }
            // Autoplay and looping are set on every update, even when the media item was kept.
            player.playWhenReady = true
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
    })
}
