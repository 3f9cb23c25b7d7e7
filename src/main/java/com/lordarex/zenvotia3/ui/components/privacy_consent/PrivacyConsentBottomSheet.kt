package com.lordarex.zenvotia3.ui.components.privacy_consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.ui.theme.FmjTheme
import com.lordarex.zenvotia3.ui.theme.views.PrivacyPolicy

/**
 * The privacy policy sheet shown before a social sign-in: Agree closes it and runs the given
 * action, Cancel only closes it.
 */
class PrivacyConsentBottomSheet : BottomSheetDialogFragment() {

    private var onAccepted: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The action is not kept across recreation, so a recreated sheet only closes.
        if (onAccepted == null) dismissAllowingStateLoss()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FmjTheme {
                    PrivacyPolicy(
                        onDismiss = { dismiss() },
                        onSuccess = {
                            dismiss()
                            onAccepted?.invoke()
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "PrivacyConsentBottomSheet"

        fun show(activity: FragmentActivity, onAccepted: () -> Unit) {
            PrivacyConsentBottomSheet().apply { this.onAccepted = onAccepted }
                .show(activity.supportFragmentManager, TAG)
        }
    }
}
