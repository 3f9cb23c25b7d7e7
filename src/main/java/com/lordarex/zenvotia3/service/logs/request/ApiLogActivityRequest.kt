/*
 * Wraps the activity details under the JSON key "activity" for logging.
 */
package com.lordarex.zenvotia3.service.logs.request

import com.google.gson.annotations.SerializedName

data class ApiLogActivityRequest(
  @SerializedName("activity") val activity: ApiActivityLog = ApiActivityLog()
)
