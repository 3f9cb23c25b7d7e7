/*
 * Function object that forwards every HomeEvent unchanged to HomeViewModel.onEvent.
 */
package com.lordarex.zenvotia3.ui.compose.home

internal class OnEventFunction(private val receiver: HomeViewModel) : (HomeEvent) -> Unit {
    override fun invoke(event: HomeEvent) {
        receiver.onEvent(event)
    }
}
