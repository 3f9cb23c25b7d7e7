/*
 * Retrofit interface for the account endpoints: signup, login, password reset, logout, account
 * deletion, profile and settings reads and updates, and linking or unlinking a social account.
 * Some overloads share a path and differ only in body type. Signup and login each accept either an
 * email request or a social-login request, and the body's Gson form decides what the server
 * receives. Each method returns a Retrofit Response, leaving status checks to callers.
 */
package com.zenvotia.app.service.user;

import com.zenvotia.app.api.BaseRequest;
import com.zenvotia.app.service.user.request.ConnectFacebookRequest;
import com.zenvotia.app.service.user.request.LoginWithEmailRequest;
import com.zenvotia.app.service.user.request.LoginWithFacebookRequest;
import com.zenvotia.app.service.user.request.PasswordResetRequest;
import com.zenvotia.app.service.user.request.SignWithEmailRequest;
import com.zenvotia.app.service.user.request.SignWithFacebookRequest;
import com.zenvotia.app.service.user.request.UpdateSettingsRequest;
import com.zenvotia.app.service.user.request.UpdateUserProfileRequest;
import com.zenvotia.app.service.user.response.GetProfileAndSettingsResponse;
import com.zenvotia.app.service.user.response.LoginResponse;

import j.e_2;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

/**
 * User network service to response with user API's.
 */

public interface UserNetworkService {

    /**
     * Both signup overloads post to the same path, and the Java compiler picks one by the
     * argument's static type.
     */
    @POST("signup")
    e_2<Response<ResponseBody>> signup(@Body SignWithEmailRequest request);

    @POST("signup")
    e_2<Response<ResponseBody>> signup(@Body SignWithFacebookRequest request);

    @POST("login")
    e_2<Response<LoginResponse>> login(@Body LoginWithEmailRequest request);

    @POST("login")
    e_2<Response<LoginResponse>> login(@Body LoginWithFacebookRequest request);

    @POST("password/reset")
    e_2<Response<ResponseBody>> passwordReset(@Body PasswordResetRequest request);

    /**
     * Unlike the other calls, logout takes the Authorization header value as an argument. The
     * caller supplies the whole header string.
     */
    @POST("logout")
    e_2<Response<ResponseBody>> logout(@Header("Authorization") String accessToken, @Body BaseRequest request);

    @DELETE("account")
    e_2<Response<ResponseBody>> deleteAccount();

    @GET("profile")
    e_2<Response<GetProfileAndSettingsResponse>> getProfileAndSettings();

    @PATCH("profile")
    e_2<Response<ResponseBody>> updateUserProfile(@Body UpdateUserProfileRequest request);

    @PATCH("profile/settings")
    e_2<Response<ResponseBody>> updateSettings(@Body UpdateSettingsRequest request);

    @POST("facebook/connect")
    e_2<Response<ResponseBody>> connectFacebook(@Body ConnectFacebookRequest request);

    @POST("facebook/disconnect")
    e_2<Response<ResponseBody>> disconnectFacebook(@Body BaseRequest request);

}
