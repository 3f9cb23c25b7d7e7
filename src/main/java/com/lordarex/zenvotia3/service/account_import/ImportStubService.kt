/*
 * Implements every ImportService method with no NetworkClient, Retrofit proxy or fields: all three
 * startImportAndLogin overloads, both checkExistingAccount overloads and checkImportStatus. So it
 * can be supplied wherever an ImportService is expected without going to the network.
 */
package com.lordarex.zenvotia3.service.account_import

import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2CredentialsRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2SocialRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2TokenRequest
import com.lordarex.zenvotia3.service.account_import.response.ApiCheckAccountResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiStartImportLoginResponse

import javax.inject.Singleton

import retrofit2.Response

@Singleton
class ImportStubService : ImportService {
    override suspend fun checkExistingAccount(auth: String, email: String): Response<ApiCheckAccountResponse> {
        TODO("Not yet implemented")
    }

    /**
     * An override may not redeclare default values, so email still takes the interface's null
     * default when a caller omits it.
     */
    override suspend fun checkExistingAccount(
        auth: String,
        provider: String,
        socialId: String,
        email: String?
    ): Response<ApiCheckAccountResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Overloads are matched to the interface by parameter types, so their order here, which
     * differs from ImportService, has no effect.
     */
    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2TokenRequest
    ): Response<ApiStartImportLoginResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2CredentialsRequest
    ): Response<ApiStartImportLoginResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun startImportAndLogin(
        auth: String,
        token: ApiImportV2SocialRequest
    ): Response<ApiStartImportLoginResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Takes no auth argument, matching the interface's header-free status call.
     */
    override suspend fun checkImportStatus(): Response<ApiImportStatusResponse> {
        TODO("Not yet implemented")
    }
}
