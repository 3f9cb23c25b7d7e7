/*
 * Renders the home-screen widget as a bitmap and schedules its refreshes. Changes to today's
 * record and logout events push refresh actions onto a bus. A 2000 ms debounce collapses bursts of
 * them, and the resulting action runs on an IO scope, broadcasting ACTION_APPWIDGET_UPDATE to the
 * flexi provider with every id it currently has. updateAppWidget works under a mutex: it picks a
 * login, call-to-action or entry layout from the login state, subscription state, hour and today's
 * record, fills that layout on the main thread and draws it. It pairs the bitmap with a deep-link
 * PendingIntent chosen from the same record and hour.
 */
package com.lordarex.zenvotia3.ui.widget

import android.app.Application
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.Bus
import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.model.RecordWithAttachments
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.timeline.TimelinePresenter
import com.lordarex.zenvotia3.ui.widget.AppWidgetBaseProvider.LayoutType
import com.lordarex.zenvotia3.ui.widget.AppWidgetBaseProvider.WidgetDimens
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.debounce
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.getUtcMillis
import com.lordarex.zenvotia3.utils.invisible
import com.lordarex.zenvotia3.utils.isS
import com.lordarex.zenvotia3.utils.visible
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class WidgetManager @Inject constructor(
    private val userStorage: UserStorage,
    private val dailyInspirationManager: DailyInspirationManager,
    private val locale: Locale,
    internal val app: App,
    private val recordsStorage: RecordsStorage,
    private val subscriptionManager: SubscriptionManager,
    userLogoutBus: UserLogoutBus
) : BaseManager() {
    /**
     * The bus carries suspend actions rather than values, so each emitter states which refresh to
     * run, and the debounced observer in init simply executes what it receives.
     */
    private val updateTriggerLiveData = object : Bus<suspend () -> Unit>() {
        override val logName = "WidgetUpdateTriggered"
    }
    /**
     * This scope runs the debounced refresh actions off the main thread, and the shown code never
     * cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Serializes updateAppWidget calls so the subscription check, record read and rendering for
     * one widget finish before another starts.
     */
    private val lock = Mutex()
    /**
     * Kept so updateAppWidget can reuse the latest value already delivered instead of querying
     * storage each time.
     */
    private val todayRecordLiveData = recordsStorage.observeTodayRecord()

    init {
        // observeForever is never removed here, so every change to today's record requests a
        // refresh for as long as this singleton lives.
        todayRecordLiveData.observeForever {
            updateTriggerLiveData.emit {
                updateWidget(app, AppWidgetProviderFlexi::class)
            }
        }

        // After logout the widget has to fall back to the login layout, so a refresh is requested
        // through the same debounced path.
        userLogoutBus.observeForever {
            triggerUpdate()
        }

        // With a 2000 ms window, several record changes in quick succession lead to one broadcast
        // rather than one per change.
        debounce(updateTriggerLiveData, 2000)
            .observeForever {
                // The actions are suspend functions and need a coroutine; updateWidget itself
                // switches to the main dispatcher for the broadcast.
                scope.launch {
                    it()
                }
            }
    }

    /**
     * Lets other code request a refresh; it shares the debounce with record changes and logout, so
     * it is not immediate.
     */
    fun triggerUpdate() {
        updateTriggerLiveData.emit {
            updateWidget(app, AppWidgetProviderFlexi::class)
        }
    }

    /**
     * Returns the rendered widget image and the intent to fire on tap, which is null when a
     * subscribed user has neither a section to write nor a record to open.
     */
    suspend fun updateAppWidget(
        context: Context,
        widgetId: Int,
        dimens: WidgetDimens
    ): Pair<Bitmap, PendingIntent?> {
        return withContext(Dispatchers.IO) {
            lock.withLock {
                // A null customerInfo means subscriptions have not been checked yet, so the check
                // runs before hasActiveSubscription is read below.
                if (subscriptionManager.customerInfo == null) subscriptionManager.checkSubscriptions()
                // Falls back to a storage read while the LiveData has not delivered a value yet.
                val todayRecord = todayRecordLiveData.value ?: recordsStorage.getTodayRecord()

                val isLoggedIn = userStorage.isLoggedIn()
                val hasActiveSubscription = subscriptionManager.hasActiveSubscription()
                // From 17:00 local time, a record that exists but has no EVENING or USER content
                // asks for the evening entry. Example: at 18:30 with only MORNING filled, this is
                // true; at 16:59 it is false.
                val showEveningCta =
                    dateTimeNowLocal().hour >= 17 &&
                            todayRecord != null &&
                            !todayRecord.isSectionNotBlank(RecordSectionType.EVENING) &&
                            !todayRecord.isSectionNotBlank(RecordSectionType.USER)
                // Branch order matters: a logged-out user always gets LOGIN. ENTRY is chosen only
                // for a logged-in, subscribed user with a record for today and no evening prompt
                // pending; every other case gets CTA.
                val layout = when {
                    !isLoggedIn -> dimens.getLayout(LayoutType.LOGIN)
                    todayRecord == null || showEveningCta -> dimens.getLayout(LayoutType.CTA)
                    !hasActiveSubscription -> dimens.getLayout(LayoutType.CTA)
                    else -> dimens.getLayout(LayoutType.ENTRY)
                }

                val bitmap = rasterizeWidget(
                    act = context.applicationContext,
                    layoutInflater = LayoutInflater.from(app),
                    dimens = dimens,
                    layout = layout,
                    initLayout = { size: Size, v: View ->
                        if (isLoggedIn) {
                            // This repeats the layout decision above, so each init function only
                            // ever receives the layout it expects.
                            if (todayRecord != null && hasActiveSubscription && !showEveningCta) {
                                initWidgetEntry(app.applicationContext, todayRecord, v, size)
                            } else {
                                initWidgetCta(v, showEveningCta, hasActiveSubscription)
                            }
                        } else {
                            initWidgetNotLoggedIn(v)
                        }
                    })

                // The tap target is computed separately from the layout, so a CTA layout can still
                // open an existing record.
                val extras = getExtras(todayRecord)

                bitmap to getPendingIntent(context, widgetId, extras.first, extras.second)
            }
        }
    }

    /**
     * Without a subscription, every tap leads to the subscription promo. With one, a section opens
     * the step composer on today's date, and only the EVENING section sets is_complete_cta.
     * Otherwise a uuid opens the record detail. The widget id is the request code, so each widget
     * keeps its own PendingIntent. FLAG_UPDATE_CURRENT refreshes its extras, and FLAG_IMMUTABLE is
     * added on Android 12 and later, where a mutability flag is required.
     */
    private fun getPendingIntent(
        context: Context,
        widgetId: Int,
        recordUuid: UUID?,
        recordSection: RecordSectionType?
    ): PendingIntent? {
        if (subscriptionManager.hasActiveSubscription()) {
            if (recordSection != null) {
                return NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.nav_dashboard)
                    .setDestination(R.id.stepComposerActivity)
                    .setArguments(
                        bundleOf(
                            "action" to StepComposerActivityAction.EDIT_SECTION,
                            "record_section" to recordSection,
                            "is_complete_cta" to (recordSection == RecordSectionType.EVENING),
                            "record_uuid" to null,
                            "record_date_millis" to dateTimeTodayLocal().getUtcMillis()
                        )
                    )
                    .setComponentName(MainActivity::class.java)
                    .createTaskStackBuilder()
                    .getPendingIntent(
                        widgetId,
                        FLAG_UPDATE_CURRENT or (if (isS()) FLAG_IMMUTABLE else 0)
                    )
            }

            if (recordUuid != null) {
                return NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.nav_dashboard)
                    .setDestination(R.id.recordDetailFragment)
                    .setArguments(
                        bundleOf("recordUuid" to recordUuid)
                    )
                    .setComponentName(MainActivity::class.java)
                    .createTaskStackBuilder()
                    .getPendingIntent(
                        widgetId,
                        FLAG_UPDATE_CURRENT or (if (isS()) FLAG_IMMUTABLE else 0)
                    )
            }

            return null
        } else {
            return NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_dashboard)
                .setDestination(R.id.subscriptionPromoFragment)
                .setComponentName(MainActivity::class.java)
                .createTaskStackBuilder()
                .getPendingIntent(
                    widgetId,
                    FLAG_UPDATE_CURRENT or (if (isS()) FLAG_IMMUTABLE else 0)
                )
        }
    }

    /**
     * Returns either a record uuid or a section to write, never both. Examples: at 09:00 with no
     * record, the result is (null, MORNING). At 20:00 with only MORNING filled, it is (null,
     * EVENING). At 20:00 with EVENING filled, it is (uuid, null). The non-null access in the true
     * branches holds because "== true" fails for a null record.
     */
    private fun getExtras(
        todayRecord: RecordWithAttachments?
    ): Pair<UUID?, RecordSectionType?> {
        return if (dateTimeNowLocal().hour >= 17) {
            if (todayRecord?.isSectionNotBlank(RecordSectionType.EVENING) == true ||
                todayRecord?.isSectionNotBlank(RecordSectionType.USER) == true
            ) {
                todayRecord.record.uuid to null
            } else {
                null to RecordSectionType.EVENING
            }
        } else {
            if (
                todayRecord?.isSectionNotBlank(RecordSectionType.MORNING) == true ||
                todayRecord?.isSectionNotBlank(RecordSectionType.EVENING) == true ||
                todayRecord?.isSectionNotBlank(RecordSectionType.USER) == true
            ) {
                todayRecord.record.uuid to null
            } else {
                null to RecordSectionType.MORNING
            }
        }
    }

    /**
     * Fills the entry layout from the timeline excerpt. The pair's first value is the content,
     * either a String or a section item, and the second is the header text. When the excerpt is
     * null, the views stay as inflated.
     */
    internal suspend fun initWidgetEntry(act: Context, todayRecord: RecordWithAttachments, v: View, size: Size) {
        val excerpt = TimelinePresenter.getTimelineExcerptFull(
            act,
            dailyInspirationManager,
            userStorage,
            todayRecord.record
        )
        if (excerpt != null) {
            val excerptView = v.findViewById<TextView>(R.id.excerpt)
            val contentView = v.findViewById<TextView>(R.id.content)
            excerptView.text = excerpt.second
            when (val content = excerpt.first) {
                is String -> contentView.text = content
                is RecordSectionItem -> {
                    // A list section with more than one item becomes numbered lines, with the
                    // number in the secondary color and the item in the headline color. Example:
                    // ["a","b"] gives "1. \ta\n2. \tb\n". A single item or a non-list section uses
                    // the joined text instead.
                    if (content.type.isList && (content.getContentText()?.size ?: 0) > 1) {
                        val spannableStringBuilder = SpannableStringBuilder()
                        content.getContentText()?.forEachIndexed { index, element ->
                            spannableStringBuilder.append(
                                "${index +1}. \t",
                                ForegroundColorSpan(act.color(R.color.textSecondary)),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            spannableStringBuilder.append(
                                element,
                                ForegroundColorSpan(act.color(R.color.textHeadline)),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            spannableStringBuilder.append("\n")
                        }

                        contentView.text = SpannableString.valueOf(spannableStringBuilder)
                    } else {
                        contentView.text = content.getJoinedText()
                    }
                }
                else -> contentView.text = null
            }
            // The safe calls allow layouts that have no date views.
            v.findViewById<TextView>(R.id.dateDay)
                ?.apply {
                    text = todayRecord.record.date?.format("D")
                }
            v.findViewById<TextView>(R.id.dateMonth)
                ?.apply {
                    text = todayRecord.record.date?.format("WWW", locale)
                }

            // Lay out once so the content can be cut to the lines that fit the widget height
            v.layout(0, 0, size.width, size.height)
            // The measured width leaves out 48 dp, so the content measures in the space left
            // beside the date column.
            v.measure(size.width - v.dip(48), size.height)
            // Integer division rounds down, so a partial line is dropped. Example: a measured
            // height of 300 px minus 48 px (16 dp at density 3) gives 252, and 252 / 42 px per
            // line = 6 lines, with an ellipsis at the end.
            contentView.maxLines = (contentView.measuredHeight - v.dip(16)) / contentView.lineHeight
            contentView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * The prompt text depends on whether a first name is set and whether the evening prompt
     * applies. The lock icon is shown only without a subscription, and it is made invisible rather
     * than removed, so the layout does not shift.
     */
    internal fun initWidgetCta(v: View, showEveningCta: Boolean, hasActiveSubscription: Boolean) {
        val userName = userStorage.firstName
        val formattedDate = dateTimeTodayLocal()
            .format(v.context.getString(R.string.timeline_cta_its_time_to_journal_date_format), locale)
        val text = if (userName.isNullOrBlank()) {
            v.context.getString(
                if (showEveningCta) R.string.widget_cta_evening_prompt_plain
                else R.string.timeline_today_promo_title_no_name
            )
        } else {
            v.context.getString(
                if (showEveningCta) R.string.widget_cta_evening_prompt_with_name
                else R.string.timeline_today_promo_title_name,
                userName
            )
        }
        v.findViewById<TextView>(R.id.widget_date)
            .text = formattedDate

        v.findViewById<TextView>(R.id.widget_text)
            .text = text

        v.findViewById<Button>(R.id.button)
            .apply {
                this.text = v.context.getString(
                    if (showEveningCta) R.string.widget_cta_evening_button
                    else R.string.timeline_today_promo_button
                )
            }

        if (hasActiveSubscription) v.findViewById<View>(R.id.lock).invisible() else v.findViewById<View>(R.id.lock).visible()
    }

    /**
     * The login layout needs no data, so it is drawn exactly as inflated.
     */
    internal fun initWidgetNotLoggedIn(v: View) {}

    /**
     * Inflating against a FrameLayout container gives the root view FrameLayout.LayoutParams. The
     * layout must contain a view with id root carrying such params, otherwise the cast throws.
     * Inflation, filling and drawing all happen on the main dispatcher, which views require.
     */
    private suspend fun rasterizeWidget(
        act: Context,
        layoutInflater: LayoutInflater,
        dimens: WidgetDimens,
        @LayoutRes layout: Int,
        initLayout: suspend (size: Size, v: View) -> Unit,
    ): Bitmap {
        return withContext(Dispatchers.Main) {
            val size = dimens.getSize(act)

            val container = FrameLayout(act).apply {
                layoutParams = ViewGroup.LayoutParams(size.width, size.height)
            }
            val v = layoutInflater.inflate(layout, container, false)
                .apply {
                    val rootView = findViewById<View>(R.id.root)
                    (rootView.layoutParams as FrameLayout.LayoutParams).apply {
                        width = size.width
                        height = size.height
                        // The params are assigned back to the view so the changed width and height
                        // take effect.
                        rootView.layoutParams = this
                    }
                }

            // The init step runs before drawing, so the text, visibility and maxLines it sets
            // appear in the bitmap.
            initLayout.invoke(size, v)

            rasterizeView(size, v)
        }
    }

    /**
     * Measures the view, lays it out at the origin and draws it into a new ARGB_8888 bitmap of
     * exactly the given size. That costs four bytes per pixel, for example 2,000,000 bytes for
     * 1000 by 500.
     */
    internal fun rasterizeView(
        dimens: Size,
        v: View
    ): Bitmap {
        v.measure(dimens.width, dimens.height)
        val b = dimens.run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
        val c = Canvas(b)
        v.layout(0, 0, dimens.width, dimens.height)
        v.draw(c)

        return b
    }

    /**
     * Sends an explicit broadcast to the provider class with all of its current widget ids. When
     * no widget is placed, the id array is empty. The extras default to an empty bundle.
     */
    private suspend fun updateWidget(app: Application, provider: KClass<*>, extras: Bundle = bundleOf()) {
        withContext(Dispatchers.Main) {
            val intent = Intent(app.applicationContext, provider.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.putExtras(extras)
            val ids = AppWidgetManager
                .getInstance(app)
                .getAppWidgetIds(
                    ComponentName(app.applicationContext, provider.java)
                )
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            app.sendBroadcast(intent)
        }
    }
}
