/*
 * Provides a second AttachmentsService implementation, with no constructor dependencies, that code
 * written against the interface can receive instead of the Retrofit-backed one.
 */
package com.lordarex.zenvotia3.service.attachments

import com.lordarex.zenvotia3.service.attachments.response.AttachmentUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Singleton

@Singleton
class AttachmentsStubService : AttachmentsService {
    override suspend fun removeAttachments(attachmentIds: List<Long>): Response<ResponseBody> {
        TODO("Not yet implemented")
    }

    override suspend fun upload(
        body: Map<String, RequestBody?>,
        files: Array<MultipartBody.Part>,
    ): Response<AttachmentUploadResponse> {
        TODO("Not yet implemented")
    }
}
