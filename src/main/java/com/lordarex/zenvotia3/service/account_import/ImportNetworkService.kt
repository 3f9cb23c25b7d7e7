/*
 * Exposes the Retrofit-built ImportService as an injectable singleton. The constructor asks
 * NetworkClient's retrofit instance for a proxy once. Every override hands its arguments unchanged
 * to that proxy and returns its Response as is. Which start-import request is sent is settled at
 * compile time by the static type of the token argument. So the class holds no branching and no
 * state beyond the proxy.
 */
package com.lordarex.zenvotia3.service.account_import

import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2CredentialsRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2SocialRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2TokenRequest
import com.lordarex.zenvotia3.service.account_import.response.ApiCheckAccountResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiStartImportLoginResponse

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class ImportNetworkService @Inject constructor(
    client: NetworkClient
): ImportService {
    /**
     * Built once per instance. The proxy reads the HTTP method, path, headers and query names from
     * the annotations on ImportService, not from this class.
     */
    private val delegate: ImportService =
        client.retrofit.create(ImportService::class.java)

    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2CredentialsRequest
    ): Response<ApiStartImportLoginResponse> =
        delegate.startImportAndLogin(auth, token)

    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2SocialRequest
    ): Response<ApiStartImportLoginResponse> =
        delegate.startImportAndLogin(auth, token)

    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2TokenRequest
    ): Response<ApiStartImportLoginResponse> =
        delegate.startImportAndLogin(auth, token)

    override suspend fun checkImportStatus(): Response<ApiImportStatusResponse> =
        delegate.checkImportStatus()

    /**
     * A null email reaches the proxy as is, and Retrofit leaves a null query parameter out of the
     * URL.
     */
    override suspend fun checkExistingAccount(
        auth: String,
        provider: String,
        socialId: String,
        email: String?
    ): Response<ApiCheckAccountResponse> =
        delegate.checkExistingAccount(auth, provider, socialId, email)

    override suspend fun checkExistingAccount(
        auth: String,
        email: String
    ): Response<ApiCheckAccountResponse> =
        delegate.checkExistingAccount(auth, email)
}
