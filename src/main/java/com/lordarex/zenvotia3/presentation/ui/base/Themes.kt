/*
 * Wraps screen content in the app theme, which follows the system dark mode setting, and layers
 * the given view model's feedback over it. Errors from viewModel.errorEvent go into a remembered
 * SnackbarHostState, which the bottom SnackbarHost shows as long snackbars. The loader covers the
 * content whenever loading.value is true at composition.
 */
package com.lordarex.zenvotia3.presentation.ui.base

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.lordarex.zenvotia3.presentation.BaseViewModel
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.views.Loader
import com.lordarex.zenvotia3.utils.CustomException
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MainThemeWithLoadingError(viewModel: BaseViewModel<*>, content: @Composable () -> Unit) {
    FmjTheme(darkTheme = isSystemInDarkTheme()) {

        val ctx = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit, so collection starts once on entering composition, survives
        // recomposition, and is cancelled on leaving.
        LaunchedEffect(key1 = Unit) {
            viewModel.errorEvent.collectLatest {
                // collectLatest cancels a still-suspended showSnackbar when a new error arrives;
                // dismissing here also clears anything still shown.
                snackbarHostState.currentSnackbarData?.dismiss()
                // CustomException text needs the context to resolve; other throwables use message,
                // or toString when message is null.
                val str = when (it) {
                    is CustomException -> it.text.asString(ctx)
                    else -> it.message ?: it.toString()
                }
                snackbarHostState.showSnackbar(
                    message = str,
                    duration = SnackbarDuration.Long
                )
            }
        }

        // Dismisses a snackbar still on screen when this leaves composition.
        DisposableEffect(key1 = Unit) {
            onDispose {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        }

        // Box draws its children in order, so the loader and snackbar host sit above the content.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
            if (viewModel.loading.value) {
                Loader()
            }
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }

    }

}
