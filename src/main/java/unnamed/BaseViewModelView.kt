/*
 * Wraps a screen's content in the app theme and a full-size box, puts a Loader over it while the
 * view model reports loading, and shows the view model's errors and messages in a snackbar
 * anchored at the bottom center. Both handlers turn their value into text using the current
 * context, and each dismisses any snackbar on screen first so the newest one replaces it. A single
 * remembered snackbar host state is shared by both handlers, the dispose effect and the host.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.BaseViewModel
import com.lordarex.zenvotia3.ui.theme.ext.collect
import com.lordarex.zenvotia3.ui.theme.views.Loader
import com.lordarex.zenvotia3.utils.CustomException
import kotlinx.coroutines.launch

@Composable
fun BaseFragment(
    viewModel: BaseViewModel,
    navController: NavController,
    content: @Composable BoxScope.() -> Unit) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Add the SnackbarHostState
    val snackBarHostState = remember {
        SnackbarHostState()
    }

    // showSnackbar suspends until the snackbar is dismissed or times out, so each handler launches
    // it in the composition's scope.
    viewModel.error.collect { error ->
        coroutineScope.launch {
            snackBarHostState.currentSnackbarData?.dismiss()
            // A CustomException's text is resolved with the context; any other error uses its
            // message, or toString when the message is null.
            val message = when (error) {
                is CustomException -> error.text.asString(context)
                else -> error.message ?: error.toString()
            }

            snackBarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Long,
            )
        }
    }
    viewModel.message.collect { message ->
        coroutineScope.launch {
            snackBarHostState.currentSnackbarData?.dismiss()

            snackBarHostState.showSnackbar(
                message = message.asString(context),
                duration = SnackbarDuration.Long,
            )
        }
    }

    // Dismiss any visible snackbar when leaving the composition
    DisposableEffect(key1 = Unit) {
        // Keyed on Unit, so the cleanup runs only when this composable leaves the composition, not
        // on recomposition.
        onDispose {
            coroutineScope.launch {
                snackBarHostState.currentSnackbarData?.dismiss()
            }
        }
    }

    FmjTheme {
        Box(
            modifier = Modifier
                .fillMaxSize(),

            contentAlignment = Alignment.TopStart
        ) {
            content()

            // The Loader and the snackbar host come after content in the Box, so they are drawn on
            // top of it.
            if (viewModel.loading) {
                Loader()
            }
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = {Snackbar{Text(it.visuals.message)}}
            )
        }
    }
}
