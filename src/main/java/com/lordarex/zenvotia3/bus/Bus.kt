/*
 * Turns MutableLiveData into an event bus: emit raises a version counter and posts the value,
 * while observers added through observe or observeForever are swapped for wrappers kept in a map
 * keyed by the caller's observer. The sticky variants register the caller's observer directly,
 * with no wrapper. Removal looks the observer up in that map, so the same object passed in when
 * observing must be passed to removeObserver. Subclasses only supply logName.
 */
package com.lordarex.zenvotia3.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber

abstract class Bus<T> @JvmOverloads constructor(defaultValue: T? = null) :
    MutableLiveData<T>() {
    /**
     * One wrapper per caller observer, so removeObserver can find the object LiveData really
     * holds.
     */
    private val mObserverMap = mutableMapOf<Observer<in T>, BaseBusObserverWrapper<T>>()

    /**
     * Starts at -1 and the default value does not change it, so the first emit makes it 0.
     */
    var version = -1
        private set

    abstract val logName: String

    init {
        // Set synchronously, so the default is present before any emit.
        this.value = defaultValue
    }

    open fun emit(value: T) {
        if (Timber.treeCount > 0) {
            Timber.d("$logName emitted.")
        }

        // The counter rises at once, but postValue delivers later on the main thread, and several
        // posts before delivery can collapse into the last value.
        version++
        postValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A repeated call with the same observer reuses its wrapper, so the lifecycle hook is
        // added only once.
        val wrapper = mObserverMap.getOrPut(observer) {
            BusLifecycleObserver(observer, owner, this).also {
                mObserverMap[observer] = it
                owner.lifecycle.addObserver(it)
            }
        }
        mObserverMap[observer] = wrapper
        super.observe(owner, wrapper)
        if (Timber.treeCount > 0) {
            Timber.d("observe() called with: owner = [$owner], observer = [$observer]")
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = mObserverMap.getOrPut(observer) {
            BusAlwaysActiveObserver(observer, this).also {
                mObserverMap[observer] = it
            }
        }
        mObserverMap[observer] = wrapper
        super.observeForever(wrapper)
        if (Timber.treeCount > 0) {
            Timber.d("observeForever() called with: observer = [$observer]")
        }
    }

    fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
        // The caller's observer goes to LiveData as is, bypassing the wrapper map.
        super.observe(owner, observer)
        if (Timber.treeCount > 0) {
            Timber.d("observeSticky() called with: owner = [$owner], observer = [$observer]")
        }
    }

    fun observeStickyForever(observer: Observer<T>) {
        super.observeForever(observer)
        if (Timber.treeCount > 0) {
            Timber.d("observeStickyForever() called with: observer = [$observer]")
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = mObserverMap.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // No wrapper means it came through a sticky method and was registered directly.
            super.removeObserver(observer)
        }
        if (Timber.treeCount > 0) {
            Timber.d("removeObserver() called with: observer = [$observer]")
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // This only prunes map entries; the super call removes the registrations from LiveData.
        mObserverMap.entries.removeAll { it.value.isAttachedTo(owner) }
        super.removeObservers(owner)
        if (Timber.treeCount > 0) {
            Timber.d("removeObservers() called with: owner = [$owner]")
        }
    }
}
