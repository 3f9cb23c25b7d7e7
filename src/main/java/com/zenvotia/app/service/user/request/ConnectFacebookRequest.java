/*
 * Request body carrying a single "uid" value for the facebook/connect call.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ConnectFacebookRequest extends BaseRequest {

    @SerializedName("uid")
    public String mUid;

    public ConnectFacebookRequest(String mUid) {
        this.mUid = mUid;
    }
}
