/*
 * Serves daily inspiration content (quotes, challenges, gratitude snippets and reminders) from raw
 * CSV resources, decides which item belongs to a given day, and turns a laid-out view into a
 * shareable JPEG. Construction starts the `loading` job, which fills the row counts, the account
 * creation date and the per-resource language column map; each content reader joins that job
 * first. Every lookup goes through readLine, which finds one CSV line by row number or id prefix.
 * The line is then split with CSV_REGEX, and the column for the device language is taken from
 * localeMap. Sharing runs from rasterizeView on the main thread to saveImageToCache on IO, then
 * through FileProvider into an ACTION_SEND intent.
 */
package com.lordarex.zenvotia3.managers.records

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.annotations.LanguageContext
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dateTimeNowUtc
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.getUtcMillis
import hirondelle.date4j.DateTime
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a singleton, one instance keeps the counts, the locale map and the per-day cache in memory
 * for as long as the injection graph lives.
 */
@Singleton
class DailyInspirationManager @Inject constructor(
    @LanguageContext private val context: Context,
    private val recordsStorage: RecordsStorage,
    internal val appPreferencesStorage: AppPreferencesStorage,
    private val userStorage: UserStorage,
    private val locale: Locale,
) {
    /**
     * Keyed by raw resource id; each value maps a lowercase language code to its column index. The
     * `!!` lookups require the device language to have a column in that resource.
     */
    private var localeMap: MutableMap<Int, Map<String, Int>> = mutableMapOf()

    /**
     * Keyed by `date.startOfDay`, so any time within a day hits the same entry; it gains one entry
     * per distinct day requested.
     */
    private val dailyInspirationMap = mutableMapOf<DateTime, RecordDailyInspiration>()

    /**
     * Set by the init job when the user storage has a value; otherwise getAccountAgeDays fills it
     * on first use.
     */
    private var accountCreatedAt: DateTime? = null
    /**
     * These counts hold data rows (file lines minus the header) as stored in preferences, and they
     * are used as modulus or upper bound. They must be positive before any reader uses them, since
     * a zero count makes `rem`/`%` or `nextInt(1..0)` throw.
     */
    private var quoteCount = 0
    private var challengeCount = 0
    private var gratitudeSnippetsCount = 0
    private var inspirationRemindersCount = 0

    // The counts and the locale map load in the background; the reads below wait for them.
    @Volatile
    private var loading: Job

    init {
        loading = CoroutineScope(Dispatchers.IO).launch {
            quoteCount = appPreferencesStorage.getQuotesCount()
            challengeCount = appPreferencesStorage.getChallengesCount()
            gratitudeSnippetsCount = appPreferencesStorage.getGratitudeSnippetsCount()
            inspirationRemindersCount = appPreferencesStorage.getInspirationRemindersCount()
            // Assigns only a non-null value, leaving the lazy load in getAccountAgeDays as the
            // fallback.
            userStorage.createdAt?.let { accountCreatedAt = it}
            buildLocaleMap()
        }
    }

    /**
     * Returns (text, author) for the snippet of the given or current day. The stored index is
     * reused on the same day and advanced by one on a new day. When nothing is stored (-1), it is
     * seeded with dayOfYear mod count. The stored index grows without bound, and the modulo below
     * wraps it.
     */
    suspend fun getTodaysGratitudeSnippet(
        selectedDay: LocalDate? = null
    ): Pair<String, String>? {
        loading.join()

        // Only display todays snippet if the feature is enabled
        if (appPreferencesStorage.getDailyInspirationState() != DailyInspirationState.ACTIVE.state) return null
        if (!userStorage.gratitudeResearchSnippetsEnabled) return null

        // Only the day of year is compared with the stored day, so the same day number in another
        // year counts as the same day.
        val todaysDate = selectedDay?.dayOfYear ?: dateTimeNowLocal().dayOfYear

        var lastSnippetRecord =
            if (appPreferencesStorage.getGratitudeSnippetGeneratedDay() == todaysDate) {
                appPreferencesStorage.getGratitudeSnippetsCurrentIndex()
                    .takeIf { it != -1 } ?: (todaysDate.rem(gratitudeSnippetsCount)).also {
                    appPreferencesStorage.setGratitudeSnippetsCurrentIndex(it)
                }
            } else {
                // Records the new day before advancing, so later calls on this day take the reuse
                // branch above.
                appPreferencesStorage.setGratitudeSnippedGeneratedDay(todaysDate)
                (appPreferencesStorage.getGratitudeSnippetsCurrentIndex().takeIf {
                    it != -1
                }?.plus(1) ?: (todaysDate.rem(gratitudeSnippetsCount))).also {
                    appPreferencesStorage.setGratitudeSnippetsCurrentIndex(it)
                }
            }
        // Converts the index to a 1-based row, because row 0 of the file is the header. For
        // example, with count 50 and day 120 and no stored index: 120 rem 50 = 20, and row 20 % 50
        // + 1 = 21. The next day stores 21 and reads row 22.
        lastSnippetRecord = (lastSnippetRecord % gratitudeSnippetsCount) + 1
        val lastSnippet = readGratitudeSnippet(lastSnippetRecord)
        return if (lastSnippet.isNullOrBlank()) null else {
            // Splits the line by comma but ignores commas inside quotes
            val fields: List<String> = lastSnippet.split(CSV_REGEX)
            val localeIndex = localeMap[R.raw.gratitude_snippets]!![locale.language]!!

            val text = fields[localeIndex].trim()
            // Column 1 is used as the author in every resource's reader here that returns one.
            val autor = fields[1].trim()
            text to autor
        }
    }

    /**
     * Unlike getTodaysGratitudeSnippet, the result depends only on the date passed in, and no
     * preference is written.
     */
    suspend fun getQuoteByDay(selectedDay: LocalDate): Pair<String, String>? {
        loading.join()
        // Only display todays snippet if the feature is enabled
        if (appPreferencesStorage.getDailyInspirationState() != DailyInspirationState.ACTIVE.state) return null
        if (!userStorage.gratitudeResearchSnippetsEnabled) return null

        val lastDayIndex = selectedDay.dayOfYear

        // `readQuote(lastDayIndex)` fills the positional `row` parameter, so day 1 reads the first
        // data line after the header. readLine returns "" when the file is shorter, and the blank
        // check turns that into null.
        var lastSnippet = readQuote(lastDayIndex)?.takeIf { it.isNotBlank() }
        if (lastSnippet == null) return null

        val fields: List<String> = lastSnippet.split (CSV_REGEX)

        // Unlike the other readers, a missing language column or a short line here yields null
        // instead of throwing.
        val localeIndex = localeMap[R.raw.quotes]?.get(locale.language) ?: return null
        if (localeIndex >= fields.size) return null
        val text = fields[localeIndex].trim()
        val autor = fields.getOrNull(1)?.trim() ?: ""
        return text to autor
    }

    suspend fun setGratitudeSnippetsPaused() {

        // `nextInt(3, 6)` excludes 6, so the pause lasts 3 to 5 days, ending at the start of a UTC
        // day.
        appPreferencesStorage.setGratitudeSnippetsPausedUntil(
            dateTimeNowUtc().plusDays(Random(System.currentTimeMillis()).nextInt(3,6)).startOfDay
        )
    }

    /**
     * Picks a uniformly random data row in 1..count inclusive. Returns (id, column 2, column 1),
     * and returns null when column 0 is not an integer.
     */
    suspend fun getRandomInspirationReminder(): Triple<Int, String, String>? {
        loading.join()
        val rowNumber = Random(System.currentTimeMillis())
            .nextInt(
                1..inspirationRemindersCount
            )
        val inspirationReminder = readInspirationReminder(rowNumber)
        return if (inspirationReminder.isNullOrBlank()) null else {
            // Splits the line by comma but ignores commas inside quotes
            val fields = inspirationReminder.split(CSV_REGEX)
            if (fields[0].toIntOrNull() == null)
                null
            else
                Triple(
                    fields[0].toInt(), // id
                    fields[2].trim(),           //Title
                    fields[1].trim()            // Subtitle
                )
        }
    }

    /**
     * Lookups run in order: the in-memory cache for the day, then the latest stored record if it
     * is for the same day and carries an inspiration, and only then a new pick. The result is
     * cached for the day.
     */
    suspend fun generateRandomDailyInspiration(date: DateTime): RecordDailyInspiration {
        loading.join()
        if (dailyInspirationMap.containsKey(date.startOfDay)) return dailyInspirationMap[date.startOfDay]!!
        val existingDateInspiration = recordsStorage.getLatestRecord()
        if(existingDateInspiration != null && existingDateInspiration.isSameDayAs(date)
            && existingDateInspiration.content?.dailyInspiration != null){
            return existingDateInspiration.content!!.dailyInspiration!!
        }

        // Determine if quote or challenge based on next scheduled challenge date
        val timeForChallenge = appPreferencesStorage.getNextWeeklyChallengeDate()
        // Taken from the latest record even when it belongs to another day, so a challenge is
        // never picked right after a record whose inspiration was a challenge.
        val inspirationType = existingDateInspiration?.content?.dailyInspiration?.type
        val dailyInspiration =
            if(
                inspirationType != RecordInspirationType.CHALLENGE && timeForChallenge != null && date.gteq(timeForChallenge)
            ) {
                    // Plan schedule for next challenge
                planNextChallenge(date)
                generateRandomChallenge(date)
            }
            else generateRandomQuote(date)

        dailyInspirationMap[date.startOfDay] = dailyInspiration

        return dailyInspiration
    }

    /**
     * Looks the line up by id prefix rather than by row, then returns only the text in the device
     * language's column.
     */
    suspend fun getChallenge(challengeId: Int): String? {
        loading.join()

        val challenge = readChallenge(id = challengeId)

        return challenge?.takeIf { it.isNotBlank() }?.let {

            val fields = it.split(CSV_REGEX)

            val localeIndex = localeMap[R.raw.challenges]!![locale.language]!!
            fields[localeIndex].trim()
        }
    }

    /**
     * The title comes from the language column and the text from column 1.
     */
    suspend fun getInspirationReminder(reminderId: Int): Pair<String, String>? {
        loading.join()
        val inspirationReminder = readInspirationReminder(id = reminderId)
        return if (inspirationReminder.isNullOrBlank()) null else {
            // Splits the line by comma but ignores commas inside quotes
            val fields = inspirationReminder.split(CSV_REGEX)

            val localeIndex = localeMap[R.raw.inspiration_reminders]!![locale.language]!!

            val title = fields[localeIndex].trim()
            val text = fields[1].trim()
            title to text
        }
    }

    /**
     * Returns (text, author) for the line whose id prefix matches, or null when no line matches.
     */
    suspend fun getQuote(quoteId: Int): Pair<String, String>? {
        loading.join()
        val quote = readQuote(id = quoteId)
        return quote?.takeIf { it.isNotBlank() }?.let {

            val fields = it.split(CSV_REGEX)

            val localeIndex = localeMap[R.raw.quotes]!![locale.language]!!
            fields[localeIndex].trim() to fields[1].trim()
        }
    }

    fun initWeeklyChallenge(reloadInspirationCount: Boolean = false) {
        val loaded = loading
        loading = CoroutineScope(Dispatchers.IO).launch {
            loaded.join()
            initWeeklyChallengeBody(
                reloadInspirationCount = reloadInspirationCount
            )
        }
    }

    /**
     * date4j weekdays run from 1 (Sunday) to 7, and `nextInt` excludes its upper bound, so the
     * offset is 9−d to 14−d days. That always lands on Monday to Saturday of the following
     * Sunday-start week. For example, on a Monday (d = 2) the offset is 7 to 12 days. Seeding with
     * the date's millis gives the same result for the same date.
     */
    internal suspend fun planNextChallenge(date: DateTime) {

        val currentDay = date.getWeekDay()

        val nextChallengeDate = (Random(date.getUtcMillis()) // Reusable for consistent results per day
            .nextInt(
                9 - currentDay,
                15 - currentDay
            )
                ).let {
                    date.plusDays(it)
            }
        appPreferencesStorage.setNextWeeklyChallengeDate(nextChallengeDate.startOfDay)
    }

    /**
     * The id comes from the account age, not from the random generator, so the same date always
     * maps to the same quote.
     */
    private suspend fun generateRandomQuote(date: DateTime): RecordDailyInspiration {
        val randomQuoteId = getRandomQuoteId(getAccountAgeDays(date).toInt())

        return RecordDailyInspiration(
             randomQuoteId,
            RecordInspirationType.QUOTE
        )
    }

    /**
     * Cycles through the ids after SKIP_QUOTES by account age. With quoteCount 400 the ids are
     * 356..400 (45 items), so 50 days gives index 5, which is id 361. For −3 days, (−3 % 45) + 45
     * − 1 = 41, which is id 397. quoteCount must exceed SKIP_QUOTES, or the list is empty and `%`
     * divides by zero.
     */
    private fun getRandomQuoteId(accountDays: Int): Int {

        val quotesRange = SKIP_QUOTES+1..quoteCount

        // Cycles through the range by account age in days
        val quotesList = quotesRange.toList()

        return if (accountDays < 0) {
            // Negative when the device clock is behind the account creation date
            quotesList[(accountDays%quotesList.size) + quotesList.size - 1]
        } else quotesList[accountDays % quotesList.size]
    }

    /**
     * Same cycling as getRandomQuoteId, over the ids after SKIP_CHALLENGES up to challengeCount.
     */
    private fun getRandomChallengeId(accountDays: Int): Int {

        val quotesRange = SKIP_CHALLENGES+1..challengeCount

        // Cycles through the range by account age in days
        val quotesList = quotesRange.toList()

        return if (accountDays < 0) {
            // Negative when the device clock is behind the account creation date
            quotesList[(accountDays%quotesList.size) + quotesList.size - 1]
        } else quotesList[accountDays % quotesList.size].toInt()
    }

    private suspend fun generateRandomChallenge(date: DateTime): RecordDailyInspiration {
            val randomQuoteId = getRandomChallengeId(getAccountAgeDays(date).toInt())

            return RecordDailyInspiration(
                 randomQuoteId,
                RecordInspirationType.CHALLENGE
            )
        }

    /**
     * Counts whole days between the two UTC start-of-day instants. Integer division truncates
     * toward zero, so a date before the account creation gives a negative value. It needs a
     * creation date from userStorage.
     */
    private suspend fun getAccountAgeDays(date: DateTime): Long {
        if (accountCreatedAt == null) {
            accountCreatedAt = userStorage.createdAt
        }
        return ((date.startOfDay.getUtcMillis() - accountCreatedAt!!.startOfDay.getUtcMillis()) / 1000 / 60 / 60 / 24)
    }

    /**
     * A non-zero `row` returns the line at that 0-based position, where 0 is the header. Otherwise
     * it returns the first line, in file order, whose text starts with the digits of `id`. It
     * returns "" rather than null when nothing matches, and callers treat that as blank.
     */
    private suspend fun readLine(resId: Int, row: Int = 0, id: Int = 0): String? {
        val inputStream = context.resources.openRawResource(resId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line: String? = ""
        var lineCount = 0

        while (reader.readLine().also { line = it } != null) {
            if (row != 0) {
                if (lineCount++ == row && line != null) {
                    return line
                }
            } else {
                if (line != null && line!!.startsWith(id.toString())){
                    return line
                }
            }
        }
        return ""
    }
        /**
         * Each of these wrappers binds readLine to one raw CSV file; callers pass either a row or
         * a named id.
         */
        private suspend fun readInspirationReminder(row: Int = 0, id: Int = 0): String? {
            return readLine(R.raw.inspiration_reminders, row, id)
        }

        private suspend fun readGratitudeSnippet(row: Int = 0, id: Int = 0): String? {
            return readLine(R.raw.gratitude_snippets, row, id)
        }

        private suspend fun readQuote(row: Int = 0, id: Int = 0): String? {
            return readLine(R.raw.quotes, row, id)
        }

        private suspend fun readChallenge(row: Int = 0, id: Int = 0): String? {
            return readLine(R.raw.challenges, row, id)
        }

        /**
         * Subtracts 1 for the header line, persists each count, and then updates the in-memory
         * fields used by the readers.
         */
        internal suspend fun reloadQuotesAndChallengesCount() {
            val quotes = getLinesCount(R.raw.quotes) - 1
            appPreferencesStorage.setQuotesCount(quotes)
            val challenges = getLinesCount(R.raw.challenges) - 1
            appPreferencesStorage.setChallengesCount(challenges)
            val gratitudeSnippets = getLinesCount(R.raw.gratitude_snippets) - 1
            appPreferencesStorage.setGratitudeSnippetsCount(gratitudeSnippets)
            val inspirationReminders = getLinesCount(R.raw.inspiration_reminders) - 1
            appPreferencesStorage.setInspirationRemindersCount(inspirationReminders)
            quoteCount = quotes
            challengeCount = challenges
            gratitudeSnippetsCount = gratitudeSnippets
            inspirationRemindersCount = inspirationReminders
        }

        // Maps each resource to its language columns ("TEXT_xx" headers) and their indexes
        private suspend fun buildLocaleMap() {
            withContext(Dispatchers.IO){
                listOf(
                    R.raw.quotes,
                    R.raw.challenges,
                    R.raw.gratitude_snippets,
                    R.raw.inspiration_reminders
                ).forEach {
                    val inputStream = context.resources.openRawResource(it)
                    val reader = BufferedReader(InputStreamReader(inputStream))

                    val headerLine = reader.readLine()
                    val csvFields = headerLine.split(CSV_REGEX)
                    // The offset counts every non-language column, so language columns must come
                    // after all the others. For example, the header "ID,AUTHOR,TEXT_EN,TEXT_DE"
                    // has offset 2 and maps en→2, de→3.
                    val offset = csvFields.filterNot { it.startsWith("TEXT_") }.size
                    localeMap[it] = csvFields.filter { it.startsWith("TEXT_") }.map {
                        it.replace("TEXT_", "").lowercase()
                    }.mapIndexed { index, language ->
                        language to (offset + index)
                    }.toMap()
                }
            }
        }

        /**
         * Counts every line, header included, which is why reloadQuotesAndChallengesCount
         * subtracts 1.
         */
        private suspend fun getLinesCount(resId: Int): Int {
            val inputStream = context.resources.openRawResource(resId)
            val reader = BufferedReader(InputStreamReader(inputStream))
            return reader.readLines().size
        }

    /**
     * Renders the view, caches it as a JPEG, and builds a send intent for its content URI. It
     * returns null when no activity can handle the intent.
     */
    suspend fun getDailyInspirationShareIntent(
        activity: Activity,
        inspiration: RecordDailyInspiration,
        view: View,
        isInstagramStory: Boolean
    ): Intent? = getDailyInspirationImageFromView(inspiration, view, isInstagramStory).let {

            getDailyInspirationShareIntent(
                activity,
                it
            )
        }

    private fun getDailyInspirationShareIntent(activity: Activity, image: Uri): Intent? {

        val share = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type comes from the provider behind the content URI, matching the cached
            // JPEG.
            setDataAndType(image, context.contentResolver.getType(image))
            putExtra(Intent.EXTRA_STREAM, image)
        }

        // Grant temporary read permission to the content URI
        val resInfoList = context.packageManager.queryIntentActivities(share, 0)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity.grantUriPermission(
                packageName, image, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        return if (share.resolveActivity(context.packageManager) == null) null
            else share
    }

    /**
     * The file name depends on type, id and format, so sharing the same item again overwrites the
     * same cache file.
     */
    private suspend fun getDailyInspirationImageFromView(inspiration: RecordDailyInspiration, view: View, isInstagramStory: Boolean): Uri {
        val image = rasterizeView(view, isInstagramStory)
        val fileName = getFileName(inspiration, isInstagramStory)
        val imageFile = saveImageToCache(fileName, image)
        // The authority must match a FileProvider declared in the app manifest, and the cache
        // folder must be one of its configured paths.
        return FileProvider.getUriForFile(
            context, "com.lordarex.zenvotia.fileprovider", imageFile
        )
    }

    /**
     * The string is used as the file name as is, so the caller supplies any extension.
     */
    suspend fun getDailyInspirationImageFromView(
        inspiration: String,
        view: View,
        isInstagramStory: Boolean
    ): Uri {
        val image = rasterizeView(view, isInstagramStory)
        val imageFile = saveImageToCache(inspiration, image)
        return FileProvider.getUriForFile(
            context, "com.lordarex.zenvotia.fileprovider", imageFile
        )
    }
    /**
     * Writes under `cacheDir/inspiration` and replaces any file with the same name. The bitmap is
     * recycled right after compression, so callers must not use it afterwards.
     */
    private suspend fun saveImageToCache(fileName: String, image: Bitmap): File = withContext(Dispatchers.IO) {
        val imagesFolder = File(context.cacheDir, INSPIRATION_CACHE_DIR).apply {
            this.mkdirs()
        }

        File(imagesFolder, fileName).apply {
            BufferedOutputStream(FileOutputStream(this)).use { dest ->
                image.compress(Bitmap.CompressFormat.JPEG, 68, dest)
                image.recycle()
            }
        }
    }

    private fun getFileName(
        inspiration: RecordDailyInspiration,
        isInstagramStory: Boolean
    ) = when (inspiration.type) {
        // For example, a story-format quote with id 12 is saved as "story_quote_12.jpg".
        RecordInspirationType.QUOTE -> "${if(!isInstagramStory) "" else "story_"}quote_${inspiration.id}.jpg"
        RecordInspirationType.CHALLENGE -> "${if(!isInstagramStory) "" else "story_"}challenge_${inspiration.id}.jpg"
        RecordInspirationType.INSPIRATION -> "${if(!isInstagramStory) "" else "story_"}inspiration_${inspiration.id}.jpg"
    }

    /**
     * Runs on the main thread because it changes and draws a view.
     */
    private suspend fun rasterizeView(content: View, isInstagramStory: Boolean): Bitmap {

        return withContext(Dispatchers.Main) {

            adjustViewDimensions(content, isInstagramStory)

            delay(50)   // Give the view time to re-layout with the new dimensions

            // The pixel sizes are three times the view's dp sizes (360×450 or 360×640), so the
            // bitmap keeps the view's aspect ratio.
            val bitmap = Bitmap.createBitmap(
                SHARE_IMAGE_WIDTH_PX,
                if (isInstagramStory) SHARE_IMAGE_INSTAGRAM_STORY_HEIGHT_PX else SHARE_IMAGE_HEIGHT_PX,
                Bitmap.Config.ARGB_8888
            )

            Canvas(bitmap).apply {
                val measuredWidth: Int = content.measuredWidth
                val measuredHeight: Int = content.measuredHeight

                val paint = Paint()
                paint.color = context.color(R.color.shareQuoteBackgroundColor)
                // The background is filled first because JPEG has no alpha channel, so any
                // transparent part of the view shows this color.
                drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

                // Maps the measured view width onto 1080 px. A 360 dp view measures 1080 px at 3x
                // density, which gives scale 1, and 720 px at 2x density, which gives 1.5.
                val scale = SHARE_IMAGE_WIDTH_PX.toFloat() / measuredWidth
                scale(scale, scale)

                content.draw(this)
            }
            bitmap
        }
    }

    /**
     * Assigning `layoutParams` back requests a new layout with the share dimensions. Only the top
     * and bottom padding change, while left and right are kept.
     */
    private suspend fun adjustViewDimensions(view: View, isInstagramStory: Boolean) {
        view.layoutParams.apply {
            width = view.dip(SHARE_VIEW_WIDTH_DP)
            height = if (isInstagramStory)
                view.dip(
                    SHARE_VIEW_INSTAGRAM_STORY_HEIGHT_DP
                )
            else view.dip(SHARE_VIEW_DEFAULT_HEIGHT_DP)
        }.also { view.layoutParams = it }

        val paddingTopBottom =
            if(isInstagramStory) view.dip(SHARE_VIEW_PADDING_TOP_BOTTOM_INSTAGRAM_STORY)
            else view.dip(SHARE_VIEW_PADDING_TOP_BOTTOM_DEFAULT)

        view.setPadding(
            view.paddingLeft,
            paddingTopBottom,
            view.paddingRight,
            paddingTopBottom
        )
    }

    suspend fun getDailyQuoteCounter(): Int = appPreferencesStorage.getDailyQuoteCounter()

    suspend fun setDailyQuoteCounter(counter: Int) = appPreferencesStorage.setDailyQuoteCounter(counter)

    /**
     * The stored string is compared with `DailyInspirationState.ACTIVE.state` before any snippet
     * or day quote is served.
     */
    suspend fun setDailyInspirationState(state: String) = appPreferencesStorage.setDailyInspirationState(state)

    suspend fun getDailyInspirationState(): String = appPreferencesStorage.getDailyInspirationState()

    companion object {
        // Matches a comma only when an even number of quote characters follows it up to the end of
        // the line, meaning it lies outside a quoted field. The quote marks stay in the fields,
        // since only trim is applied afterwards.
        private val CSV_REGEX =
            Regex(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)") // This regex will prevent the app from splitting up at commas that are contained within quotes.
        private const val SHARE_IMAGE_WIDTH_PX: Int = 1080
        private const val SHARE_IMAGE_HEIGHT_PX: Int = 1350
        private const val SHARE_IMAGE_INSTAGRAM_STORY_HEIGHT_PX: Int = 1920
        const val SHARE_VIEW_WIDTH_DP = 360
        const val SHARE_VIEW_DEFAULT_HEIGHT_DP = 450
        const val SHARE_VIEW_PADDING_TOP_BOTTOM_DEFAULT = 30
        const val SHARE_VIEW_PADDING_TOP_BOTTOM_INSTAGRAM_STORY = 70
        const val SHARE_VIEW_INSTAGRAM_STORY_HEIGHT_DP = 640
        // Ids at or below these values are never picked by getRandomQuoteId or
        // getRandomChallengeId.
        const val SKIP_QUOTES = 355 // CSV files first row/s
        const val SKIP_CHALLENGES = 62 // CSV files first row/s
        private const val INSPIRATION_CACHE_DIR = "inspiration"
    }


}
