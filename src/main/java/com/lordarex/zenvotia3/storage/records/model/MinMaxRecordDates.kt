/*
 * Holds an optional earliest and latest DateTime, both null by default.
 */
package com.lordarex.zenvotia3.storage.records.model

import hirondelle.date4j.DateTime

data class MinMaxRecordDates(
    val minDate: DateTime?  = null,
    val maxDate: DateTime?  = null
)
