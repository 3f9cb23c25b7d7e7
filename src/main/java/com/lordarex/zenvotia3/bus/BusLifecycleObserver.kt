/*
 * Wraps an observer registered with an owner and watches that owner's lifecycle, so that on
 * destroy it removes the observer from the bus and itself from the lifecycle.
 */
package com.lordarex.zenvotia3.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

class BusLifecycleObserver<T>(
    private val observer: Observer<in T>,
    private val owner: LifecycleOwner,
    private val liveData: Bus<T>,
) : BaseBusObserverWrapper<T>(observer, liveData), LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Passing the original observer lets the bus find and drop this wrapper from its map.
        liveData.removeObserver(observer)
        owner.lifecycle.removeObserver(this)
    }

    override fun isAttachedTo(owner: LifecycleOwner): Boolean = this.owner == owner
}
