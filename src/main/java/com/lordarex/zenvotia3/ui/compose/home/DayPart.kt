/*
 * Two-value enum that splits a day into morning and evening.
 */
package com.lordarex.zenvotia3.ui.compose.home

enum class DayPart { MORNING, EVENING }
