/*
 * Email signup body. The nested User holds email and password and is sent under the "user" key,
 * beside the client id and secret at the top level.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Sign up with email
 */

public class SignWithEmailRequest extends BaseRequest {

    @SerializedName("user")
    public User mUser;

    @SerializedName("client_id")
    public String mClientId;

    @SerializedName("client_secret")
    public String mClientSecret;


    /**
     * Takes client id first and client secret second. The user is built separately, for example
     * new User(email, password).
     */
    public SignWithEmailRequest(String clientId, String clientSecret, User user) {
        this.mClientId = clientId;
        this.mClientSecret = clientSecret;
        this.mUser = user;
    }

    public static class User {

        @SerializedName("email")
        public String mEmail;

        @SerializedName("password")
        public String mPassword;

        public User(String email, String password) {
            this.mEmail = email;
            this.mPassword = password;
        }

    }
}
