/*
 * Shows a dialog that takes its title and button text from the current remote-config in-app
 * message. Pressing the button opens the event navigation graph, logs a paywall screen view and
 * dismisses the dialog. The binding is created in onCreateDialog, used from onStart, and cleared
 * in onDestroyView. Injection in onCreate supplies the analytics manager before any click can
 * reach it.
 */
package com.lordarex.zenvotia3.ui.black_friday.gift_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.BlackFridayGiftBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.utils.EventLiveData
import javax.inject.Inject

class GiftDialogFragment : DialogFragment() {

    private var _binding: BlackFridayGiftBinding? = null
    /**
     * This is only valid between onCreateDialog and onDestroyView. Reading it outside that window
     * throws on the null backing field.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var analyticsManager: AnalyticsManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component.inject(this)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with no parent because the AlertDialog takes the root as its
        // whole content view.
        _binding = BlackFridayGiftBinding.inflate(layoutInflater, null, false)

        return AlertDialog.Builder(requireContext(), R.style.RoundedAlertDialogMaxWidth)
            .setView(binding.root)
            .create()
    }


    override fun onStart() {
        super.onStart()

        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val width = WindowManager.LayoutParams.WRAP_CONTENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(width, height)

        // These run on every onStart, so listeners are reattached and texts re-read from the live
        // data each time the dialog becomes visible.
        initListeners()
        initUi()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun initUi() = with(binding) {
        // If the live data holds no message yet, both texts are set to null.
        val inAppMessage = EventLiveData.remoteConfigInAppMessageLiveData.value

        giftTitle.text = inAppMessage?.title
        continueButton.text = inAppMessage?.actionButtonTitle
    }


    private fun initListeners() = with(binding) {
        continueButton.setOnClickListener {
            // Navigation runs before dismiss(), while the fragment is still attached and
            // findNavController can resolve.
            findNavController().navigate(R.id.event_graph)

            analyticsManager.logScreenView(
                AnalyticsManager.Screen.PAYWALL,
                mapOf("source" to "new_year_in_app_message_banner")
            )

            dismiss()
        }
    }


    companion object {
        const val TAG = "GiftDialog"
    }
}
