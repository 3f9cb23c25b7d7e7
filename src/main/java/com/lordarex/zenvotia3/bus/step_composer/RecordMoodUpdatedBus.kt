package com.lordarex.zenvotia3.bus.step_composer

import com.lordarex.zenvotia3.bus.Bus

import javax.inject.Inject
import javax.inject.Singleton

/**
 * sends the mood emoji action bus
 * (false, @DrawableRes) - deselected
 * (true, @DrawableRes) - selected
 */
@Singleton
class RecordMoodUpdatedBus @Inject constructor(): Bus<Pair<Boolean, Int>>() {
    /**
     * The Int is a drawable resource ID. For example, (true, id) marks that mood selected.
     */
    override val logName = "RecordMoodUpdated"
}
