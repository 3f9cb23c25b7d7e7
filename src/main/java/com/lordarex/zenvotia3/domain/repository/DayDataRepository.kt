/*
 * Contract that loads the DataDM for one day, chosen by a date string.
 */
package com.lordarex.zenvotia3.domain.repository

import com.lordarex.zenvotia3.domain.model.DataDM

interface DayDataRepository {
    suspend fun getDataByDay(date: String): DataDM
}
