/*
 * Checks which values a Bus delivers to each kind of observer across a lifecycle. One owner is
 * resumed, then destroyed between two emits; the looper is drained after each step, so values
 * posted to the main thread have arrived before the assertions.
 */
package com.lordarex.zenvotia3.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusTest {

    /**
     * The constructor argument is the bus's starting value, which only the sticky observer is
     * expected to receive.
     */
    class TestBus : Bus<String>("initial") {
        override val logName = "TestBus"
    }

    /**
     * A lifecycle owner whose state the test sets directly through the registry.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun observersGetOnlyWhatIsEmittedWhileTheyLive() {
        val bus = TestBus()
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val got = mutableListOf<String>()
        val sticky = mutableListOf<String>()
        val forever = mutableListOf<String>()
        bus.observe(owner, Observer { got += it })
        bus.observeForever { forever += it }
        bus.observeSticky(owner, Observer { sticky += it })
        ShadowLooper.idleMainLooper()
        bus.emit("first")
        ShadowLooper.idleMainLooper()
        // Destroying the owner should remove both owner-bound observers, so "second" only reaches
        // the forever observer.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        bus.emit("second")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first"), got)
        assertEquals(listOf("first", "second"), forever)
        assertEquals(listOf("initial", "first"), sticky)
        // After two emits, the test expects a version of 1.
        assertEquals(1, bus.version)
    }
}
