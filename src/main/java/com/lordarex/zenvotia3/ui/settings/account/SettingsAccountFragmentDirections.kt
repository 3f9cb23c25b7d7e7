/*
 * Wraps the account settings screen's three outgoing navigation action IDs in
 * ActionOnlyNavDirections, so a caller can hand each result to a NavController with no arguments
 * to build. The presenter navigates by the same raw IDs.
 */
package com.lordarex.zenvotia3.ui.settings.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class SettingsAccountFragmentDirections private constructor() {
    companion object {
        fun actionSettingsAccountFragmentToSettingsAccountPersonalizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsAccountFragment_to_settingsAccountPersonalizationFragment)

        fun actionSettingsAccountFragmentToSettingsAccountEmailSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsAccountFragment_to_settingsAccountEmailSettingsFragment)

        fun actionSettingsAccountFragmentToSettingsAccountSecurityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsAccountFragment_to_settingsAccountSecurityFragment)
    }
}
