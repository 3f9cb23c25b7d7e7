/*
 * Fetches one day's journal data from the backend through the day service and converts it into the
 * domain model.
 */
package com.lordarex.zenvotia3.data.repository

import com.lordarex.zenvotia3.data.model.toDomain
import com.lordarex.zenvotia3.domain.model.DataDM
import com.lordarex.zenvotia3.domain.repository.DayDataRepository
import com.lordarex.zenvotia3.service.day.DayDataService

import javax.inject.Inject

class DayDataRepositoryImpl @Inject constructor(private val dayDataService: DayDataService) :
    DayDataRepository {
    override suspend fun getDataByDay(date: String): DataDM {
        val urlBase = "https://api.app-backend.example/v2/journal"
        // The base URL goes to the service on each call; only the response's data field is mapped,
        // and the outer wrapper is dropped.
        return dayDataService.getDataByDay(urlBase, date).data.toDomain()
    }
}
