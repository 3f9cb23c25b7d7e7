/*
 * Implements UserService by passing every call to a Retrofit proxy of the same interface, built
 * once from the injected NetworkClient's Retrofit instance. Each method hands its arguments to the
 * proxy unchanged and returns the proxy's Response as it is. No state is kept beyond that proxy,
 * so the methods may be called in any order. The base URL and any client-wide settings come from
 * NetworkClient.
 */
package com.lordarex.zenvotia3.service.user

import com.lordarex.zenvotia3.network.NetworkClient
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

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class UserNetworkService @Inject constructor(
    client: NetworkClient
) : UserService {
    /**
     * Created once for each instance, and the Singleton scope means that scope shares this one
     * proxy. Its type is the interface itself, so every override below must call service and never
     * this, or it would call itself again and again.
     */
    private val service: UserService = client.retrofit.create(UserService::class.java)

    /**
     * A reply that is not 2xx still arrives as a Response and not as an exception, so check
     * isSuccessful before reading body, which is null when the call failed.
     */
    override suspend fun signUp(auth: String, request: ApiSignUpRequest): Response<ApiUserProfileResponse> =
        service.signUp(auth, request)

    override suspend fun signUpSocial(
        auth: String,
        request: ApiSocialSignUpRequest
    ): Response<ApiUserProfileResponse> = service.signUpSocial(auth, request)

    override suspend fun login(auth: String, request: ApiLoginRequest): Response<ApiLoginResponse> =
        service.login(auth, request)

    override suspend fun loginSocial(
        auth: String,
        body: ApiLoginSocialRequest
    ): Response<ApiLoginResponse> =
        service.loginSocial(auth, body)

    override suspend fun logout(): Response<ResponseBody> = service.logout()

    override suspend fun resetPassword(
        auth: String,
        request: ApiPasswordResetRequest
    ): Response<ResponseBody> =
        service.resetPassword(auth, request)

    override suspend fun getProfile(): Response<ApiUserProfileResponse> = service.getProfile()

    override suspend fun updateProfile(request: ApiUpdateProfileRequest): Response<ApiUserProfileResponse> =
        service.updateProfile(request)

    /**
     * Kotlin picks this overload from the argument types, so passing three MultipartBody.Part
     * values sends a multipart form and not a serialized request object.
     */
    override suspend fun updateProfile(
        firstName: MultipartBody.Part,
        lastName: MultipartBody.Part,
        image: MultipartBody.Part
    ): Response<ApiUserProfileResponse> =
        service.updateProfile(firstName, lastName, image)

    override suspend fun connectSocialProvider(request: ApiConnectSocialProviderRequest): Response<ResponseBody> =
        service.connectSocialProvider(request)

    override suspend fun disconnectSocialProvider(request: ApiDisconnectSocialProviderRequest): Response<ResponseBody> =
        service.disconnectSocialProvider(request)

    override suspend fun deleteAccount(): Response<ResponseBody> = service.deleteAccount()

    override suspend fun resendVerificationEmail(): Response<ResponseBody> = service.resendVerificationEmail()
}
