/*
 * Requests a journal export from the records service and turns the HTTP outcome into a BaseResult.
 * export formats both dates with the pattern YYYY-MM-DD, puts them with type, language and order
 * into one request, calls the service and passes the response to processResponse. Anything thrown
 * along the way goes to processError instead. The nested result classes fix codes 422 and 412, so
 * callers can match those outcomes by type.
 */
package com.lordarex.zenvotia3.managers.records

import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.network.isOk
import com.lordarex.zenvotia3.network.isOkNoContent
import com.lordarex.zenvotia3.network.isPreconditionFailed
import com.lordarex.zenvotia3.network.isUnprocessableEntity
import com.lordarex.zenvotia3.service.records.RecordsService
import com.lordarex.zenvotia3.service.records.request.ApiExportJournalRequest
import com.lordarex.zenvotia3.service.records.request.ApiExportJournalType
import com.lordarex.zenvotia3.service.records.request.ApiExportOrder

import hirondelle.date4j.DateTime

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class ExportJournalManager
@Inject constructor(
    private val recordsService: RecordsService
) : BaseManager() {

    suspend fun export(
        dateFrom: DateTime,
        dateTo: DateTime,
        type: ApiExportJournalType,
        language: String,
        order: ApiExportOrder
    ): BaseResult {
        return try {
            val exportObj = ApiExportJournalRequest(
                dateFrom.format("YYYY-MM-DD"),
                dateTo.format("YYYY-MM-DD"),
                type,
                language,
                order
            )
            val serviceResult = recordsService.exportRecords(exportObj)
            processResponse(serviceResult)
        } catch (e: Throwable) {
            processError(e)
        }
    }

    private fun processResponse(serviceResult: Response<ResponseBody>): BaseResult {
        // The checks run in order, and a response matching none of them becomes a plain
        // ErrorResult carrying its own status code.
        return if (serviceResult.isOkNoContent || serviceResult.isOk)
            SuccessResult()
        else if (serviceResult.isUnprocessableEntity)
            NoRecordsFoundResult()
        else if (serviceResult.isPreconditionFailed)
            ExportInProgressResult()
        else
            ErrorResult(code = serviceResult.code())
    }

    class NoRecordsFoundResult : ErrorResult(code = 422)

    class ExportInProgressResult : ErrorResult(code = 412)
}
