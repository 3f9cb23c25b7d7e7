/*
 * Body for records/sync. A caller that sets only record still sends platform, app_version and
 * app_build as the fixed strings written here.
 */
package com.lordarex.zenvotia3.service.records.request

import com.google.gson.annotations.SerializedName

data class ApiRecordSyncRequest(
    @SerializedName("record")
    var record: ApiUploadRecord = ApiUploadRecord(),
    @SerializedName("platform")
    var platform: String = "android",
    @SerializedName("app_version")
    var appVersion: String = "4.1.16",
    @SerializedName("app_build")
    var appVersionCode: String = "104994116"
)
