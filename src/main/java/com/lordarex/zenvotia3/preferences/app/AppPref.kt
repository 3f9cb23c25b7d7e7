/*
 * Declares the key names, types and defaults of the app-wide preference file. Each key pairs a
 * @Get reader, which returns the default when the key is absent, with a @Put writer of the same
 * overloaded name. The exception is dailyInspirationState, which uses get and set names. The file
 * name and defaults must stay in step with AppPref$$Impl, which reads the same file and repeats
 * these defaults in its getters. PrefModule binds AppPref to this interface's own class.
 */
package com.lordarex.zenvotia3.preferences.app

import de.devland.esperandro.annotations.Default
import de.devland.esperandro.annotations.Get
import de.devland.esperandro.annotations.Put
import de.devland.esperandro.annotations.SharedPreferences

@SharedPreferences(name = "com.lordarex.zenvotia")
interface AppPref {

    @Get("lastUsedVersion")
    @Default(ofInt = 0)
    fun lastUsedVersion(): Int

    @Put("lastUsedVersion")
    fun lastUsedVersion(lastUsedVersion: Int)

    @Get("gratitudeSnippetsPausedUntil")
    @Default(ofStatement = "null")
    fun gratitudeSnippetsPausedUntil(): String?

    @Put("gratitudeSnippetsPausedUntil")
    fun gratitudeSnippetsPausedUntil(gratitudeSnippetsPausedUntil: String?)

    @Get("dailyInspirationState")
    @Default(ofString = "active")
    fun getDailyInspirationState(): String

    @Put("dailyInspirationState")
    fun setDailyInspirationState(dailyInspirationState: String)

    @Get("closeQuoteCounter")
    @Default(ofInt = 0)
    fun closeQuoteCounter(): Int

    @Put("closeQuoteCounter")
    fun closeQuoteCounter(closeQuoteCounter: Int)

    @Get("gratitudeSnippetGeneratedDay")
    @Default(ofInt = 0)
    fun gratitudeSnippetGeneratedDay(): Int

    @Put("gratitudeSnippetGeneratedDay")
    fun gratitudeSnippetGeneratedDay(gratitudeSnippetGeneratedDay: Int)

    @Get("featuredGuidesOrder")
    @Default(ofString = "[]")
    fun featuredGuidesOrder(): String

    @Put("featuredGuidesOrder")
    fun featuredGuidesOrder(order: String)

    @Get("gratitudeSnippetsCount")
    @Default(ofInt = 0)
    fun gratitudeSnippetsCount(): Int

    @Put("gratitudeSnippetsCount")
    fun gratitudeSnippetsCount(gratitudeSnippetsCount: Int)

    @Get("challengesCount")
    @Default(ofInt = 0)
    fun challengesCount(): Int

    @Put("challengesCount")
    fun challengesCount(challengesCount: Int)

    @Get("quotesCount")
    @Default(ofInt = 0)
    fun quotesCount(): Int

    @Put("quotesCount")
    fun quotesCount(quotesCount: Int)

    @Get("inspirationRemindersCount")
    @Default(ofInt = 0)
    fun inspirationRemindersCount(): Int

    @Put("inspirationRemindersCount")
    fun inspirationRemindersCount(inspirationRemindersCount: Int)

    @Get("nextWeeklyChallengeDate")
    @Default(ofString = "")
    fun nextWeeklyChallengeDate(): String

    @Put("nextWeeklyChallengeDate")
    fun nextWeeklyChallengeDate(nextWeeklyChallengeDate: String)

    @Get("gratitudeSnippetsCurrentIndex")
    @Default(ofInt = -1)
    fun gratitudeSnippetsCurrentIndex(): Int

    @Put("gratitudeSnippetsCurrentIndex")
    fun gratitudeSnippetsCurrentIndex(gratitudeSnippetsCurrentIndex: Int)

}
