package com.lordarex.zenvotia3.bus

import androidx.lifecycle.Observer

/**
 * Wraps an observer added through observeForever, with no lifecycle owner attached.
 */
class BusAlwaysActiveObserver<T>(
    private val mObserver: Observer<in T>,
    private val mBusLiveData: Bus<T>,
) : BaseBusObserverWrapper<T>(mObserver, mBusLiveData)
