/*
 * Zero-argument function object that forwards each call to HomeViewModel.onLookbackDismiss.
 */
package com.lordarex.zenvotia3.ui.compose.home

internal class LookbackDismissFunction(private val receiver: HomeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onLookbackDismiss()
    }
}
