/*
 * Wraps one RecordRemote under the "record" key as the body of the records/sync call. Any Gson
 * serializer registered for RecordRemote applies to the nested object.
 */
package com.zenvotia.app.service.record.request;

import com.zenvotia.app.api.BaseRequest;
import com.zenvotia.app.service.record.RecordRemote;
import com.google.gson.annotations.SerializedName;

/**
 * Create or update record request
 */

public class CreateOrUpdateRecordRequest extends BaseRequest {

    @SerializedName("record")
    public RecordRemote mRecord;

    public CreateOrUpdateRecordRequest(RecordRemote jsonEntry) {
        mRecord = jsonEntry;
    }
}
