/*
 * Shows the platform's 24-hour time picker, starting at the given hour and minute, with buttons
 * tinted the theme's amber. The dialog is built once and shown from a one-time effect. Picking a
 * time calls onTimeSet, and any dismissal calls onDismiss.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.notification

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import com.lordarex.zenvotia3.ui.theme.FmjTheme

@Composable
fun ShowTimePickerDialog(
    context: Context,
    hour:Int,
    minute:Int,
    onDismiss: () -> Unit,
    onTimeSet: (hour: Int, minute: Int) -> Unit
) {
    // Without keys, later hour, minute or callback values never reach this dialog.
    val timePickerDialog = remember {
        TimePickerDialog(
            context,
            { _, hour, minute -> onTimeSet(hour, minute) },
            hour,
            minute,
            true
        ).apply {
            setOnDismissListener { onDismiss() }
        }
    }
    val buttonColor = FmjTheme.colors.amber.toArgb()

    LaunchedEffect(timePickerDialog) {
        timePickerDialog.show()

        // The buttons are looked up only after show(), since the dialog creates them then.
        val okButton = timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancelButton = timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        okButton?.setTextColor(buttonColor)
        cancelButton?.setTextColor(buttonColor)
    }
}
