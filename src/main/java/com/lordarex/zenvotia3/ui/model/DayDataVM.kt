/*
 * Wraps a single DataVM under the field name data.
 */
package com.lordarex.zenvotia3.ui.model

data class DayDataVM(
    val data: DataVM
)
