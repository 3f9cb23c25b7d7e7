/*
 * Function object that passes each lookback UUID to HomeViewModel.onLookbackClick.
 */
package com.lordarex.zenvotia3.ui.compose.home

import java.util.UUID

internal class LookbackClickFunction(private val receiver: HomeViewModel) : (UUID) -> Unit {
    override fun invoke(uuid: UUID) {
        receiver.onLookbackClick(uuid)
    }
}
