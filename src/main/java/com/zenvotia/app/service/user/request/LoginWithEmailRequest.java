/*
 * Password-grant login body that sends username, password, client id and client secret, all set
 * through the one constructor.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Login
 */

public class LoginWithEmailRequest extends BaseRequest {

    @SerializedName("username")
    public String mUsername;

    @SerializedName("password")
    public String mPassword;

    /**
     * Fixed to "password". The social login body sends the same grant type.
     */
    @SerializedName("grant_type")
    public String mGrantType = "password";

    @SerializedName("client_id")
    public String mClientId;

    @SerializedName("client_secret")
    public String mClientSecret;

    public LoginWithEmailRequest(String username, String password, String clientId, String clientSecret) {
        this.mUsername = username;
        this.mPassword = password;
        this.mClientId = clientId;
        this.mClientSecret = clientSecret;
    }
}
