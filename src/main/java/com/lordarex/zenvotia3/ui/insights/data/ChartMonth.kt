/*
 * Plain value for one named chart point with separate morning and evening mood Doubles.
 */
package com.lordarex.zenvotia3.ui.insights.data

data class ChartMonth(
    val name: String,
    val morningMood: Double,
    val eveningMood: Double
)
