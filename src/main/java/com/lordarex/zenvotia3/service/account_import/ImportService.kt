/*
 * Declares the account-import HTTP endpoints for Retrofit, which turns each suspend method into a
 * request and returns the whole Response. HTTP error statuses therefore arrive as a Response
 * rather than as an exception, so callers must check the status code and body themselves.
 */
package com.lordarex.zenvotia3.service.account_import

import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2CredentialsRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2SocialRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2TokenRequest
import com.lordarex.zenvotia3.service.account_import.response.ApiCheckAccountResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiStartImportLoginResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ImportService {
    /**
     * The three overloads share one path and one header. Only the body's shape differs, and it is
     * chosen by the request class passed in.
     */
    @POST("import/start_and_login")
    suspend fun startImportAndLogin(
        @Header("Authorization") auth: String,
        @Body token: ApiImportV2TokenRequest
    ): Response<ApiStartImportLoginResponse>

    @POST("import/start_and_login")
    suspend fun startImportAndLogin(
        @Header("Authorization") auth: String,
        @Body token: ApiImportV2CredentialsRequest
    ): Response<ApiStartImportLoginResponse>

    @POST("import/start_and_login")
    suspend fun startImportAndLogin(
        @Header("Authorization") auth: String,
        @Body token: ApiImportV2SocialRequest
    ): Response<ApiStartImportLoginResponse>

    /**
     * Unlike the other endpoints, this one sends no Authorization header.
     */
    @GET("import/status")
    suspend fun checkImportStatus(): Response<ApiImportStatusResponse>

    /**
     * socialId goes out under the query name uid. email defaults to null so callers may omit it,
     * and a null value is dropped from the query.
     */
    @GET("import/account_check")
    suspend fun checkExistingAccount(
        @Header("Authorization") auth: String,
        @Query("provider") provider: String,
        @Query("uid") socialId: String,
        @Query("email") email: String? = null
    ): Response<ApiCheckAccountResponse>

    /**
     * Same path as above, but sends only email, with no provider or uid parameters.
     */
    @GET("import/account_check")
    suspend fun checkExistingAccount(
        @Header("Authorization") auth: String,
        @Query("email") email: String
    ): Response<ApiCheckAccountResponse>
}
