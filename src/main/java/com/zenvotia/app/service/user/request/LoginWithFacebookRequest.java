/*
 * Login body for the social provider. It carries the account uid with the client credentials, and
 * fixes scope to "facebook" and grant_type to "password". Its JSON therefore holds uid and scope
 * where the email login holds username and password.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Login with facebook
 */

public class LoginWithFacebookRequest extends BaseRequest {

    @SerializedName("uid")
    public String mUid;

    @SerializedName("scope")
    public String mScope = "facebook";

    @SerializedName("grant_type")
    public String mGrantType = "password";

    @SerializedName("client_id")
    public String mClientId;

    @SerializedName("client_secret")
    public String mClientSecret;

    public LoginWithFacebookRequest(String clientId, String clientSecret, String uid) {
        mUid = uid;
        mClientId = clientId;
        mClientSecret = clientSecret;
    }
}
