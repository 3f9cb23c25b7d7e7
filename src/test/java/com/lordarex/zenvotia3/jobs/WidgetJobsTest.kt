/*
 * Adds the home-screen widget through Robolectric's shadow widget manager, as a launcher would,
 * and waits for its image to hold a rendered bitmap. Each test creates a widget, sends the
 * provider an options-changed broadcast carrying the widget's size, and then pumps the main looper
 * in a bounded loop, 200 rounds of 25 ms. The tests check that adding a widget queues one pending
 * evening and one pending midnight update, that a tap opens the step composer before today has an
 * entry and the record detail after one is saved, and that the evening worker queues its next run
 * when it runs.
 */
package com.lordarex.zenvotia3.jobs

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.database.DatabaseModule
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.storage.RoomStorageModule
import com.lordarex.zenvotia3.ui.widget.AppWidgetProviderFlexi
import com.lordarex.zenvotia3.workers.UpdateWidgetWorker
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.Store
import hirondelle.date4j.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/** The home-screen widget as the launcher adds it: the provider's update renders the widget into its image. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun anAddedWidgetShowsItsRenderedImageAndTheDailyUpdatesAreQueued() {
        // The shadow lets the test create a widget and read its views without a launcher.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProviderFlexi::class.java, R.layout.widget_layout_stub)
        // The launcher then tells the provider the size it gave the widget.
        val options = bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to 110, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to 110,
            AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH to 250, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT to 250)
        // setClass makes the broadcast explicit, so it is delivered to the provider directly.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, AppWidgetProviderFlexi::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))
        val image = { widgets.getViewFor(id).findViewById<ImageView>(R.id.image) }
        // Up to 200 rounds of 25 ms, about 5 s, waiting for the image view to hold a bitmap.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (image().drawable is BitmapDrawable) break
            Thread.sleep(25)
        }
        // Checked again because the loop ends without failing once its rounds run out.
        assertTrue(image().drawable is BitmapDrawable)

        val queued = WorkManager.getInstance(app)
        // isFinished is false for queued, blocked and running work, so this counts requests still
        // waiting; exactly one under each tag means adding the widget did not queue duplicates.
        assertEquals(1, queued.getWorkInfosByTag("widget_update_evening").get().count { !it.state.isFinished })
        assertEquals(1, queued.getWorkInfosByTag("widget_update_midnight").get().count { !it.state.isFinished })
    }

    @Test
    fun aWrittenEntryTurnsTheCallToActionIntoTheEntry() {
        // The signed-in state is written straight into user storage, without going through the
        // stub backend.
        app.userStorage.accessToken = "token"
        app.userStorage.userId = 1
        // Grants an active premium entitlement through the purchases library's test hook.
        Purchases.sharedInstance.grantEntitlementForTesting(EntitlementInfo("premium", true, true, PeriodType.NORMAL,
            Date(0), Date(0), Date(4102444800000), Store.PLAY_STORE, "zenvotia_annual", false, null, null))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProviderFlexi::class.java, R.layout.widget_layout_stub)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setClass(app, AppWidgetProviderFlexi::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS,
                bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to 250, AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT to 250,
                    AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH to 320, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT to 400)))
        // The picture is drawn and the tap on it opens the screen of its case
        fun opens(destination: Int): Boolean {
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper()
                val image = widgets.getViewFor(id).findViewById<ImageView>(R.id.image)
                if (image.drawable is BitmapDrawable && image.performClick()) {
                    val ids = shadowOf(app).nextStartedActivity?.getIntArrayExtra("android-support-nav:controller:deepLinkIds")
                    if (ids?.last() == destination) return true
                }
                Thread.sleep(25)
            }
            return false
        }
        // Before today has an entry, the tap opens the step composer.
        assertTrue(opens(R.id.stepComposerActivity))
        val db = DatabaseModule().providesAppDatabase(app)
        runBlocking {
            RoomStorageModule().providesRecordsStorage(db).insert(
                Record(UUID.randomUUID(), null, DateTime.today(TimeZone.getDefault()).startOfDay, 1, "", "", null, null).apply {
                    // The first item of every blank section is given the text "Tea", so today's
                    // record has written content.
                    content = RecordContent(sections = RecordContent.blankSections.onEach { it.items.first().content = RecordSectionItemContent(listOf("Tea")) })
                })
        }
        db.close()
        // An explicit update broadcast makes the provider redraw the widget with the new entry.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, AppWidgetProviderFlexi::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // Once today has an entry, the tap opens the record detail screen.
        assertTrue(opens(R.id.recordDetailFragment))
    }

    @Test
    fun theEveningUpdateQueuesTheNextEveningRun() {
        val work = WorkManager.getInstance(app)
        // The ids of the evening-tagged work that has not finished yet.
        val pending = { work.getWorkInfosByTag("widget_update_evening").get().filter { !it.state.isFinished }.map { it.id } }
        val before = pending()
        // Builds the worker outside WorkManager with the evening tag, so doWork runs directly on
        // this thread.
        val worker = TestListenableWorkerBuilder<UpdateWidgetWorker>(app).setTags(listOf("widget_update_evening")).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Exactly one evening request is pending after the run.
        assertEquals(1, pending().size)
        // The pending list differs from the one taken before the run, whether that list was empty
        // or held an earlier request.
        assertNotEquals(before, pending())
    }
}
