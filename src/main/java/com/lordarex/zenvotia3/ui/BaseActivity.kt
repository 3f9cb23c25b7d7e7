/*
 * Base for the app's activities. After the framework's onCreate it injects dependencies and hands
 * the activity to the analytics manager. It then reports each dispatched touch's event time, and
 * subclasses get a purchase logging hook. Every analytics call swallows
 * UninitializedPropertyAccessException, so events that arrive before injection are dropped instead
 * of crashing. When isR() is false, FluidContentResizer is attached in onPostCreate, once onCreate
 * has finished.
 */
package com.lordarex.zenvotia3.ui

import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.utils.FluidContentResizer
import com.lordarex.zenvotia3.utils.isR
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), BaseActivityView {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!isR()) {
            FluidContentResizer.listen(this)
        }
    }

    /**
     * Injection happens in the single-argument onCreate, which this PersistableBundle overload
     * reaches through super. Until it has run,
     * analyticsManager is uninitialized, which is why the calls here and below catch that case.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede initActivity, which reads the injected field.
        App.component.inject(this)
        try {
            analyticsManager.initActivity(this)
        } catch (ex: UninitializedPropertyAccessException) {

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            try {
                analyticsManager.logTouch(it.eventTime)
            } catch (ex: UninitializedPropertyAccessException) {

            }
        }
        // The event always goes on to the framework, whether or not logging succeeded.
        return super.dispatchTouchEvent(ev)
    }

    fun logPurchaseEvent(isTrial: Boolean) {
        try {
            // If the manager reports it is not initialized, initActivity runs again first, so the
            // purchase is logged against this activity.
            if (!analyticsManager.isSingularInitialized()) {
                analyticsManager.initActivity(this)
            }
            analyticsManager.logPurchaseEvent(isTrial)
        } catch (ex: UninitializedPropertyAccessException) {

        }
    }
}
