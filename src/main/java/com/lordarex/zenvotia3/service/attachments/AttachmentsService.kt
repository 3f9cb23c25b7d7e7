/*
 * Declares the attachment endpoints for Retrofit, which turns each suspend function into an HTTP
 * call returning a Response.
 */
package com.lordarex.zenvotia3.service.attachments

import com.lordarex.zenvotia3.service.attachments.response.AttachmentUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface AttachmentsService {
    @Multipart
    @POST("attachments/upload")
    suspend fun upload(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part files: Array<MultipartBody.Part>
    ): Response<AttachmentUploadResponse>

    /**
     * Each id becomes a repeated attachment_id query parameter, so [3, 7] sends
     * ?attachment_id=3&attachment_id=7; an empty list sends none.
     */
    @DELETE("attachments/remove")
    suspend fun removeAttachments(
        @Query("attachment_id") attachmentIds: List<Long>
    ): Response<ResponseBody>
}
