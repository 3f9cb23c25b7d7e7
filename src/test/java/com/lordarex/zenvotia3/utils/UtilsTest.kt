package com.lordarex.zenvotia3.utils

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun debounceEmitsTheLastValueOfABurstAndCombineWithSeesBothSources() {
        val text = MutableLiveData<String>()
        val count = MutableLiveData<Int>()
        val got = mutableListOf<Pair<String?, Int?>>()
        text.combineWith(count) { a, b -> a to b }.debounce(300).observeForever { got += it }

        text.value = "a"
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        count.value = 1
        text.value = "ab"
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Pair<String?, Int?>>(), got)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("ab" to 1), got)
    }
}
