/*
 * Activity view contract that adds a close request to the base view.
 */
package com.lordarex.zenvotia3.ui

interface BaseActivityView : BaseView {
    fun close()
}
