/*
 * Holds the id and timestamp returned by the records/sync call.
 */
package com.zenvotia.app.service.record.response;

import com.google.gson.annotations.SerializedName;

public class CreateOrUpdateRecordResponse {

    @SerializedName("id")
    public int mId;

    @SerializedName("timestamp")
    public String mTimestamp;
}
