/*
 * Holds a login token reply parsed by Gson; unlike the profile response, created_at is read as a
 * number into a long.
 */
package com.zenvotia.app.service.user.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class LoginResponse {

    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("token_type")
    public String mTokenType;

    @SerializedName("scope")
    public String mScope;

    @SerializedName("created_at")
    public long mCreatedAt;
}
