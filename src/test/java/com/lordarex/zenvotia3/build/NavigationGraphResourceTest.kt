package com.lordarex.zenvotia3.build

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import com.lordarex.zenvotia3.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Debian's aapt has no navigation type, so build/android.py compiles the graphs as xml/ and gives
 * R.navigation their ids: a graph must still inflate through its R.navigation id.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphResourceTest {

    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun graphInflatesThroughItsNavigationId() {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(PlainNavigator())
        }
        val graph = NavInflater(ApplicationProvider.getApplicationContext(), provider)
            .inflate(R.navigation.post_subscription_graph)

        assertEquals(R.id.post_subscription_graph, graph.id)
        assertEquals(R.id.postSubscriptionUnlockedFragment, graph.startDestinationId)
    }
}
