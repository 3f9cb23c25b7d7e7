/*
 * Wraps a Kotlin lambda as a lifecycle Observer that passes each changed value to it.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class `StepComposerRootPresenterSamObserver`<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same lambda
     * match as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }
    override fun hashCode(): Int = functionDelegate.hashCode()
}
