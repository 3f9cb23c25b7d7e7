/*
 * Base fragment that implements the shared navigation and error-dialog contract through the
 * fragment's NavController and MaterialDialog, and adds gift-flow helpers. The action-id
 * navigation only fires when this fragment is the current destination, while direction-based
 * navigation does no such check. Error dialogs take their title and message resources from
 * ErrorUtils and format in an argument when one is present. The gift dialog reads a counter and a
 * flag from a private preferences file. It records the counter it was last shown for in shared
 * LiveData, which lasts beyond a single fragment.
 */
package com.lordarex.zenvotia3.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.black_friday.gift_dialog.GiftDialogFragment
import com.lordarex.zenvotia3.utils.ErrorUtils
import com.lordarex.zenvotia3.utils.EventLiveData

open class BaseFragment : Fragment(), BaseFragmentView {
    override fun navigateTo(directions: NavDirections, extras: Navigator.Extras?) {
        val controller = findNavController()
        if (extras != null) {
            controller.navigate(directions, extras)
        } else {
            controller.navigate(directions)
        }
    }

    override fun navigateTo(action: Int) {
        val controller = findNavController()
        val currentDestination =
            controller.currentDestination as? FragmentNavigator.Destination
        if (currentDestination != null) {
            // Skips the call when another fragment is already current, e.g. a second tap after the
            // first navigation. The action would otherwise be looked up from the new destination
            // and could fail.
            if (currentDestination.className == javaClass.name) {
                controller.navigate(action)
            }
        } else {
            controller.navigate(action)
        }
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun showErrorDialog(result: ErrorResult) {
        ErrorUtils.resolveErrorMessage(result).apply {
            MaterialDialog(requireActivity()).show {
                // With an argument, the resource is formatted as a string; without one, the
                // resource id is passed directly.
                if (messageArg != null) message(
                    text = getString(messageRes, messageArg)
                ) else message(messageRes)
                if (titleArg != null) title(text = getString(titleRes, titleArg)) else title(
                    titleRes
                )
                positiveButton(res = R.string.title_ok)
            }
        }
    }

    fun navigateToGiftFragment() {
        this.findNavController().navigate(R.id.event_graph)
    }

    fun isFloatingButtonEnabled(): Boolean {
        val floatingBtnData = EventLiveData.remoteConfigFloatingButtonLiveData.value
        // A missing config value counts as disabled.
        return floatingBtnData?.isPresented ?: false
    }

    fun openGiftDialog() {
        val preferences =
            requireContext().getSharedPreferences("SHARED_PREFERENCES_GIFT_FLOW", Context.MODE_PRIVATE)
        val counter = preferences.getInt("APP_OPEN_COUNTER", 0)
        val sharedPrefAboutDialog = preferences.getBoolean("WAS_THE_GIFT_DIALOG_OPEN_EARLIER", false)
        // Shows only on even counters (0, 2, 4, ...), once per counter value, and never once the
        // stored flag is true. For example, counter 4 with a previous value of 4 is skipped, and
        // counter 3 is always skipped.
        if (counter % 2 == 0 && (EventLiveData.prevCounterGiftDialog.value == null || counter != EventLiveData.prevCounterGiftDialog.value) && !sharedPrefAboutDialog) {
            EventLiveData.prevCounterGiftDialog.value = counter
            GiftDialogFragment().show(childFragmentManager, "GiftDialog")
        }
    }
}
