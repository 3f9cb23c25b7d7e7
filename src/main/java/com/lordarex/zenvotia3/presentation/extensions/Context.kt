/*
 * Sets the activity's result to OK, then finishes it.
 */
package com.lordarex.zenvotia3.presentation.extensions

import android.app.Activity

fun Activity.finishOK() {
    setResult(Activity.RESULT_OK)
    finish()
}
