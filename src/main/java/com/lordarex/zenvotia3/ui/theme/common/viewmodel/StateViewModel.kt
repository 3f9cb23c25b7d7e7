package com.lordarex.zenvotia3.ui.theme.common.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A ViewModel class which contains a state and provides a way to emit navigation events.
 * This class is used to represent a ViewModel with a state that can be observed by the UI.
 * It also provides a way to emit navigation events to the UI.
 *
 * @param <S> The type of the state.
 */
abstract class StateViewModel<S> : BaseViewModel() {

    /**
     * The initial state of the ViewModel.
     * This property is used to set the initial state of the _state flow.
     */
    abstract val initialState: S

    /**
     * The internal mutable state flow.
     * This flow is used to hold the current state of the ViewModel.
     * It is initialized with the initial state of the view model.
     * It is used to emit state changes to the state flow.
     */
    val _state by lazy { MutableStateFlow(initialState) }

    /**
     * A read-only state flow that holds the current state of the ViewModel.
     */
    val state: StateFlow<S>
        get() = _state

    /**
     * Unbuffered, so each sending coroutine waits until the UI collects its command.
     */
    private val _navigationCommands = Channel<NavigationCommand>()

    /**
     * receiveAsFlow does not broadcast: with several collectors, each command reaches only one of
     * them.
     */
    val navigationCommands: Flow<NavigationCommand> = _navigationCommands.receiveAsFlow()

    /**
     * Sets the navigation command for the UI.
     *
     * @param command The navigation command to be set.
     */
    fun emitNavigationCommand(command: NavigationCommand) {
        // Launched so callers need not suspend; a command still waiting is dropped if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            _navigationCommands.send(command)
        }
    }
}
