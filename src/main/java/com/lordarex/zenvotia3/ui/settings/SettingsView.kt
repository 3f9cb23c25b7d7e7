/*
 * Declares the callbacks a settings screen offers its presenter: receiving menu sections, each
 * paired with an optional Int, and launching sharing, rating, email, walkthrough and passcode
 * prompts.
 */
package com.lordarex.zenvotia3.ui.settings

import com.lordarex.zenvotia3.ui.BaseFragmentView
import com.lordarex.zenvotia3.ui.settings.model.SettingsMenuItem
import kotlin.Pair

interface SettingsView: BaseFragmentView {
    fun onSettingsLoaded(settingsData: List<Pair<Int?, List<SettingsMenuItem>>>)
    fun openUrl(url: String)
    fun launchAppShare()
    fun launchAppRate()
    fun sendEmail(userId: Long, address: String)
    fun sendEmailRequestFeature(userId: Long, text: String)
    fun launchWalkthrough()
    fun showPasscodePrompt(setEnabled: Boolean)
}
