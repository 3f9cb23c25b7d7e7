/*
 * Social signup body. As in the email form, client id and secret sit at the top level and the
 * nested User goes under "user". Here User carries the provider uid, email, first and last name
 * and avatar URL, with provider fixed to "facebook".
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Sign up with facebook
 */

public class SignWithFacebookRequest extends BaseRequest {

    @SerializedName("user")
    public User mUser;

    @SerializedName("client_id")
    public String mClientId;

    @SerializedName("client_secret")
    public String mClientSecret;


    public SignWithFacebookRequest(String clientId, String clientSecret, User user) {
        this.mClientId = clientId;
        this.mClientSecret = clientSecret;
        this.mUser = user;
    }

    public static class User {

        @SerializedName("uid")
        public String mUid;

        @SerializedName("email")
        public String mEmail;

        /**
         * The constructor overwrites these empty-string defaults, so passing null for a name or
         * avatar URL leaves that field null.
         */
        @SerializedName("first_name")
        public String mFirstName = "";

        @SerializedName("last_name")
        public String mLastName = "";

        @SerializedName("avatar_url")
        public String mAvatarUrl = "";

        @SerializedName("provider")
        public String mProvider = "facebook";

        public User(String uid, String email,String firstName, String lastName, String avatarUrl) {
            this.mUid = uid;
            this.mEmail = email;
            this.mFirstName = firstName;
            this.mLastName = lastName;
            this.mAvatarUrl = avatarUrl;
        }
    }
}
