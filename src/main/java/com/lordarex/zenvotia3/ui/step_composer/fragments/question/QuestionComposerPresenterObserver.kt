/*
 * Implementing FunctionAdapter makes two wrappers of the same function compare equal, so a fresh
 * wrapper matches an existing one in equality-based lookups.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer; equality follows the wrapped function
internal class QuestionComposerPresenterObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function(t)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Uses the delegate's hash so that it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
