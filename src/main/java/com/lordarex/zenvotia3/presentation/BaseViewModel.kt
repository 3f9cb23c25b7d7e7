/*
 * Gives view models a shared way to run use cases and flows while toggling a Compose loading flag
 * and reporting failures. Each execute variant sets the chosen loading state and passes results to
 * gotItem and completed. Errors go to errorCallback and reach errorEvent only when that callback
 * is missing or returns false. Subclasses write to the protected mutable holders, while the UI
 * reads the read-only views.
 */
package com.lordarex.zenvotia3.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.lordarex.zenvotia3.domain.interactors.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

/**
 * Base class for viewModels which emit loading and error events
 */
abstract class BaseViewModel<T : BaseViewModel.UIEvent> : ViewModel() {
    protected val _loading = mutableStateOf(false)
    val loading: State<Boolean> = _loading

    /**
     * With no replay or buffer, an error emitted while nothing collects errorEvent is dropped.
     */
    protected val _errorEvent = MutableSharedFlow<Throwable>()
    val errorEvent = _errorEvent.asSharedFlow()

    abstract class UIEvent

    protected val _uiEvents = MutableSharedFlow<T>()
    val uiEvents = _uiEvents.asSharedFlow()

    open fun onResume() {}
    open fun onPause() {}

    protected suspend fun <R> UseCase<Unit, R>.execute(
        gotItem: (suspend (R) -> Unit)? = null,
        completed: (suspend () -> Unit)? = null,
        errorCallback: (suspend (Throwable) -> Boolean)? = null,
        withLoading: Boolean = true,
        loadingState: MutableState<Boolean> = _loading
    ) {
        execute(Unit, gotItem, completed, errorCallback, withLoading, loadingState)
    }

    protected suspend fun <P, R> UseCase<P, R>.execute(
        arg: P,
        gotItem: (suspend (R) -> Unit)? = null,
        completed: (suspend () -> Unit)? = null,
        errorCallback: (suspend (Throwable) -> Boolean)? = null,
        withLoading: Boolean = true,
        loadingState: MutableState<Boolean> = _loading
    ) {
        val startTime = System.currentTimeMillis()

        if (withLoading) {
            loadingState.value = true
        }

        try {
            val item = invoke(arg)
            // The check skips building log strings when no Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("onSuccess: $item after ${System.currentTimeMillis() - startTime}ms.")
            }
            // Both callbacks run inside the try, so an exception from either is handled as a use
            // case failure, and completed is skipped when invoke or gotItem fails.
            gotItem?.invoke(item)
            completed?.invoke()
        } catch (t: Exception) {
            if (Timber.treeCount > 0) {
                Timber.e(t, "onFailure after ${System.currentTimeMillis() - startTime}ms.")
            }
            // A missing callback counts as unhandled, so by default every caught exception reaches
            // errorEvent; returning true suppresses it.
            val handled = errorCallback?.invoke(t) ?: false
            if (!handled) {
                _errorEvent.emit(t)
            }
        }

        // Reached after success and after a caught failure, so the flag is reset either way.
        if (withLoading) {
            loadingState.value = false
        }
    }

    /**
     * Collects the flow and calls the gotItem callback for each value emitted.
     */
    protected suspend fun <R> Flow<R>.execute(
        gotItem: (suspend (R) -> Unit)? = null,
        completed: (suspend () -> Unit)? = null,
        errorCallback: (suspend (Throwable) -> Boolean)? = null,
        withLoading: Boolean = true,
        loadingState: MutableState<Boolean> = _loading
    ) {
        val startTime = System.currentTimeMillis()

        // onStart fires when collection begins, and onCompletion runs on normal end, failure or
        // cancellation, so the flag is cleared in each case.
        onStart {
            if (Timber.treeCount > 0) {
                Timber.d("onStart after ${System.currentTimeMillis() - startTime}ms.")
            }

            if (withLoading) {
                loadingState.value = true
            }
        }.onCompletion {
            if (Timber.treeCount > 0) {
                Timber.d("onCompletion after ${System.currentTimeMillis() - startTime}ms.")
            }
            if (withLoading) {
                loadingState.value = false
            }
        }.map {
            Result.success(it)
        }.catch {
            emit(Result.failure(it))
        }.collect {
            if (it.isSuccess) {
                val item = it.getOrThrow()

                // A three-item list gives three element lines plus one count line.
                if (item is Iterable<*>) {
                    item.forEach { element ->
                        if (Timber.treeCount > 0) {
                            Timber.d("onSuccess: $element")
                        }
                    }
                    if (Timber.treeCount > 0) {
                        Timber.d("onSuccess ${item.count()} items after ${System.currentTimeMillis() - startTime}ms.")
                    }
                } else {
                    if (Timber.treeCount > 0) {
                        Timber.d("onSuccess: $item after ${System.currentTimeMillis() - startTime}ms.")
                    }
                }
                // Both callbacks run once per emitted value, so a flow emitting three values calls
                // completed three times.
                gotItem?.invoke(item)
                completed?.invoke()
            } else {
                val t = it.exceptionOrNull()
                if (t != null) {
                    if (Timber.treeCount > 0) {
                        Timber.e(t, "onFailure after ${System.currentTimeMillis() - startTime}ms.")
                    }
                    val handled = errorCallback?.invoke(t) ?: false
                    if (!handled) {
                        _errorEvent.emit(t)
                    }
                }

            }
        }
    }
}
