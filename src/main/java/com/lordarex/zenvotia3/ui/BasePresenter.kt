/*
 * Holds a nullable view reference between attach and detach, and observes the view's lifecycle so
 * that ON_DESTROY clears the reference. attach stores the view before calling onPresenterAttached,
 * where subclasses start observation. Bus subscriptions use the view as their lifecycle owner.
 */
package com.lordarex.zenvotia3.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lordarex.zenvotia3.bus.Bus
import timber.log.Timber

abstract class BasePresenter<T : BaseView> : LifecycleObserver {
    var view: T? = null
        protected set

    fun attach(view: T) {
        if (Timber.treeCount > 0) {
            Timber.d("Attached presenter: $this")
        }
        this.view = view
        onPresenterAttached()
    }

    open fun observeLifecycle() {
        view?.lifecycle?.addObserver(this)
    }

    open fun detach() {
        if (Timber.treeCount > 0) {
            Timber.d("Detached presenter: $this")
        }
        view = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        detach()
    }

    protected fun <U> registerToBus(bus: Bus<U>, action: (event: U) -> Unit) {
        // Throws if called before attach or after detach.
        val view = this.view!!
        bus.observe(view) {
            action.invoke(it)
        }
    }

    abstract fun onPresenterAttached()

    abstract fun getViewLifecycleOwner(): LifecycleOwner
}
