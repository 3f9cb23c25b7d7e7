package com.lordarex.zenvotia3.service.user

import com.lordarex.zenvotia3.service.user.request.ApiConnectSocialProviderRequest
import com.lordarex.zenvotia3.service.user.request.ApiDisconnectSocialProviderRequest
import com.lordarex.zenvotia3.service.user.request.ApiLoginRequest
import com.lordarex.zenvotia3.service.user.request.ApiLoginSocialRequest
import com.lordarex.zenvotia3.service.user.request.ApiPasswordResetRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSocialSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiUpdateProfileRequest
import com.lordarex.zenvotia3.service.user.response.ApiLoginResponse
import com.lordarex.zenvotia3.service.user.response.ApiUserProfileResponse

import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Unlike UserNetworkService it takes no constructor arguments, so it needs no NetworkClient or
 * Retrofit setup to be created.
 */
@Singleton
class UserStubService : UserService {
    override suspend fun signUp(auth: String, request: ApiSignUpRequest): Response<ApiUserProfileResponse> =
        TODO("Not yet implemented")

    override suspend fun signUpSocial(
        auth: String,
        request: ApiSocialSignUpRequest
    ): Response<ApiUserProfileResponse> = TODO("Not yet implemented")

    override suspend fun login(auth: String, request: ApiLoginRequest): Response<ApiLoginResponse> = TODO("Not yet implemented")

    override suspend fun loginSocial(
        auth: String,
        body: ApiLoginSocialRequest
    ): Response<ApiLoginResponse> = TODO("Not yet implemented")

    override suspend fun logout(): Response<ResponseBody> = TODO("Not yet implemented")

    override suspend fun resetPassword(
        auth: String,
        request: ApiPasswordResetRequest
    ): Response<ResponseBody> = TODO("Not yet implemented")

    override suspend fun getProfile(): Response<ApiUserProfileResponse> = TODO("Not yet implemented")

    override suspend fun updateProfile(request: ApiUpdateProfileRequest): Response<ApiUserProfileResponse> =
        TODO("Not yet implemented")

    /**
     * Callers that catch IOException or check Response.isSuccessful, as they would for the network
     * version, do not handle NotImplementedError, because it is an Error and not an Exception.
     */
    override suspend fun updateProfile(
        firstName: MultipartBody.Part,
        lastName: MultipartBody.Part,
        image: MultipartBody.Part
    ): Response<ApiUserProfileResponse> = TODO("Not yet implemented")

    override suspend fun connectSocialProvider(request: ApiConnectSocialProviderRequest): Response<ResponseBody> =
        TODO("Not yet implemented")

    override suspend fun disconnectSocialProvider(request: ApiDisconnectSocialProviderRequest): Response<ResponseBody> =
        TODO("Not yet implemented")

    override suspend fun deleteAccount(): Response<ResponseBody> = TODO("Not yet implemented")

    override suspend fun resendVerificationEmail(): Response<ResponseBody> = TODO("Not yet implemented")
}
