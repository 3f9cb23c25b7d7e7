/*
 * Body for the password/reset call, holding only the email address the constructor receives.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Password reset
 */

public class PasswordResetRequest extends BaseRequest {

    @SerializedName("email")
    public String mEmail;


    public PasswordResetRequest(String email) {
        this.mEmail = email;
    }
}
