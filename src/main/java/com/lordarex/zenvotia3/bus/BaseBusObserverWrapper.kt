package com.lordarex.zenvotia3.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The observer that a Bus registers in place of the caller's: it passes on only the values emitted
 * after it was registered, not the value the bus already held.
 */
abstract class BaseBusObserverWrapper<T>(
    private val observer: Observer<in T>,
    private val bus: Bus<T>,
) : Observer<T> {

    private var lastVersion = bus.version

    override fun onChanged(value: T) {
        if (bus.version > lastVersion) {
            lastVersion = bus.version
            observer.onChanged(value)
        }
    }

    open fun isAttachedTo(owner: LifecycleOwner): Boolean = false
}
