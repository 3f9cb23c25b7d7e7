package com.lordarex.zenvotia3.ui.timeline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that delegates onChanged to a wrapped function; equality and hash code follow
 * the wrapped function.
 */
internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function compare equal, so either one matches as an observer
     * key.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            this.functionDelegate == other.functionDelegate

    /**
     * Kept in line with equals, which compares only the wrapped function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
