/*
 * Base activity that ties a view model to the screen lifecycle: it routes the view model's UI
 * events and errors to subclass handlers while the activity is at least started, forwards resume
 * and pause to the view model, and logs each touch time to analytics. Subclasses supply viewModel
 * and handleUIEvent. analyticsManager must be injected before onCreate runs, because onCreate and
 * every touch use it.
 */
package com.lordarex.zenvotia3.presentation

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

abstract class BaseActivity<VM : BaseViewModel<E>, E : BaseViewModel.UIEvent> : ComponentActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    protected abstract val viewModel: VM

    abstract fun handleUIEvent(event: E)
    protected open fun handleError(it: Throwable) {}

    private fun <T> collectOnStarted(
        flow: SharedFlow<T>,
        action: suspend (T) -> Unit
    ) {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, and collectLatest cancels a still-running handler once a
            // newer value arrives.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) { flow.collectLatest(action) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsManager.initActivity(this)

        collectOnStarted(viewModel.uiEvents) { handleUIEvent(it) }
        collectOnStarted(viewModel.errorEvent) { handleError(it) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.run { analyticsManager.logTouch(ev.eventTime) }
        return super.dispatchTouchEvent(ev)
    }


    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()

        super.onPause()
    }
}
