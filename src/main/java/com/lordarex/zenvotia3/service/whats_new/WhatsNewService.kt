/*
 * Declares two Retrofit endpoints whose URL is chosen by the caller at call time, with no fixed
 * path.
 */
package com.lordarex.zenvotia3.service.whats_new

import com.lordarex.zenvotia3.data.model.ActivityRequest
import com.lordarex.zenvotia3.data.model.WhatsNewResponse
import com.lordarex.zenvotia3.data.model.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query
import retrofit2.http.Url

interface WhatsNewService {

    @GET
     suspend fun getWhatsNewForVersion(
        @Url url: String?,
        @Query("version_changes") appVersion: String
    ): WhatsNewResponse

    /**
     * The map is converted into the PATCH request body by Retrofit's configured converter.
     */
    @PATCH
    suspend fun updateWhatsNewViewed(
        @Url url: String?,
        @Body activity: Map<String, ActivityRequest?>
    ): BaseResponse
}
