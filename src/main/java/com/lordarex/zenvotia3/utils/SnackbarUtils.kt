/*
 * Shows Material snackbars anchored to a given view, using either a string resource or a plain
 * string, for a short, long or indefinite time. Each public method builds the snackbar, turns its
 * message text white through the private helper, shows it, and returns it so the caller can add
 * actions or dismiss it.
 */
package com.lordarex.zenvotia3.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.lordarex.zenvotia3.R

@Suppress("unused")
object SnackbarUtils {
    private fun setWhiteTextColor(snack: Snackbar) {
        val view = snack.view
        // Finds the message text inside the snackbar's own layout by its library id, since
        // Snackbar offers no direct text-color setter.
        val tv = view.findViewById(R.id.snackbar_text) as TextView
        tv.setTextColor(Color.WHITE)
    }

    fun show(view: View, messageResId: Int): Snackbar {
        val snack = Snackbar.make(view, messageResId, Snackbar.LENGTH_SHORT)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }

    fun showLong(view: View, messageResId: Int): Snackbar {
        val snack = Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }

    /**
     * An indefinite snackbar stays until it is dismissed or replaced, so the returned instance is
     * the caller's handle for dismissing it.
     */
    fun showIndefinite(view: View, messageResId: Int): Snackbar {
        val snack = Snackbar.make(view, messageResId, Snackbar.LENGTH_INDEFINITE)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }

    fun show(view: View, message: String): Snackbar {
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }

    fun showLong(view: View, message: String): Snackbar {
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }

    fun showIndefinite(view: View, message: String): Snackbar {
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        setWhiteTextColor(snack)
        snack.show()
        return snack
    }
}
