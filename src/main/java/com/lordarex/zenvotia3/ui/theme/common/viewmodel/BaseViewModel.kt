package com.lordarex.zenvotia3.ui.theme.common.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.lordarex.zenvotia3.ui.theme.ext.UIText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * A ViewModel class providing utility functions and properties. Used as a superclass for other ViewModels.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * A single flag, not a counter: any simpleLaunch job that finishes sets it back to false, even
     * while another job is still running.
     */
    var loading by mutableStateOf(false)

    /**
     * A channel of throwables representing errors that might occur during the execution of the view model.
     * Errors are sent to it by the setError function.
     */
    val error = Channel<Throwable>()

    /**
     * A channel of UIText messages to be displayed in the UI.
     * The UIText messages are used to display text in the UI.
     */
    val message = Channel<UIText>()

    /**
     * Shows a message in the UI.
     *
     * @param msg The message to be displayed in the UI of type UIText.
     * UIText can be raw text or a string resource.
     *
     * Shows a message in the UI by sending it to the `message` channel.
     */
    fun showMessage(msg: UIText) {
        // The channel has no buffer, so send suspends until the UI receives. Launching keeps this
        // call non-suspending, and a message still waiting is dropped when the scope is cancelled.
        viewModelScope.launch {
            message.send(msg)
        }
    }

    /**
     * Sends an error to the `error` channel, prints its stack trace and records it in Crashlytics.
     *
     * @param e The error to be handled.
     */
    fun setError(e: Throwable) {
        // Sending is deferred to a coroutine, so the stack trace and Crashlytics record below run
        // at once, even if nothing is collecting errors yet.
        viewModelScope.launch {
            error.send(e)
        }
        e.printStackTrace()
        Firebase.crashlytics.recordException(e)
    }

    /**
     * The base exception handler for coroutines.
     * This handler is used to handle exceptions that occur during the execution of coroutines.
     * It passes the exception to the [setError] function.
     */
    val baseErrorHandler = CoroutineExceptionHandler { _, throwable ->
        setError(throwable)
    }

    /**
     * Executes a coroutine within the viewModelScope.
     * It is used to launch a coroutine in the view model scope and handle exceptions using the base exception handler.
     * The coroutine is cancelled when the view model is cleared. Loading is reset once the coroutine completes.
     *
     * @param isLoaderVisible The loading value set before the block runs.
     * @param block The block of code to be executed as a coroutine.
     */
    fun simpleLaunch(isLoaderVisible: Boolean = false, block: suspend () -> Unit): Job {
        val job = viewModelScope.launch(baseErrorHandler) {
            loading = isLoaderVisible
            block()
        }
        // Runs after success, failure or cancellation, so the loader is cleared in every case.
        job.invokeOnCompletion {
            loading = false
        }
        return job
    }

}
