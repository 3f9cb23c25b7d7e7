/*
 * Declares the user-account HTTP API for Retrofit. Each suspend method maps to one request, with
 * the verb and path taken from its annotation and resolved against the base URL of the Retrofit
 * instance that creates the proxy. Methods return Response<T>, so for replies that are not 2xx the
 * caller gets status codes and error bodies instead of an exception, while transport failures are
 * thrown. Sign-up, login and password reset put the caller's auth string in the Authorization
 * header, and the other calls add no header of their own.
 */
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

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface UserService {

    @POST("signup")
    suspend fun signUp(
        @Header("Authorization") auth: String,
        @Body request: ApiSignUpRequest
    ): Response<ApiUserProfileResponse>

    /**
     * Uses the same signup path as signUp, so the server can tell the two apart only by the body
     * that the chosen request type serializes to.
     */
    @POST("signup")
    suspend fun signUpSocial(
        @Header("Authorization") auth: String,
        @Body request: ApiSocialSignUpRequest
    ): Response<ApiUserProfileResponse>

    @POST("login")
    suspend fun login(
        @Header("Authorization") auth: String,
        @Body request: ApiLoginRequest
    ): Response<ApiLoginResponse>

    /**
     * Like loginSocial's sign-up twin, this shares the login path with login, and only the body
     * type differs.
     */
    @POST("login")
    suspend fun loginSocial(
        @Header("Authorization") auth: String,
        @Body body: ApiLoginSocialRequest
    ): Response<ApiLoginResponse>

    @POST("logout")
    suspend fun logout(): Response<ResponseBody>

    @POST("password/reset")
    suspend fun resetPassword(
        @Header("Authorization") auth: String,
        @Body request: ApiPasswordResetRequest
    ): Response<ResponseBody>

    @GET("profile")
    suspend fun getProfile(): Response<ApiUserProfileResponse>

    @PATCH("profile")
    suspend fun updateProfile(@Body request: ApiUpdateProfileRequest): Response<ApiUserProfileResponse>

    @Multipart
    @PATCH("profile")
    suspend fun updateProfile(
        @Part firstName: MultipartBody.Part,
        @Part lastName: MultipartBody.Part,
        @Part image: MultipartBody.Part
    ): Response<ApiUserProfileResponse>

    @POST("social/connect")
    suspend fun connectSocialProvider(@Body request: ApiConnectSocialProviderRequest): Response<ResponseBody>

    @POST("social/disconnect")
    suspend fun disconnectSocialProvider(@Body request: ApiDisconnectSocialProviderRequest): Response<ResponseBody>

    @DELETE("account")
    suspend fun deleteAccount(): Response<ResponseBody>

    @POST("verification/resend")
    suspend fun resendVerificationEmail(): Response<ResponseBody>
}
