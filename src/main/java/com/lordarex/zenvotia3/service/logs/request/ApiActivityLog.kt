/*
 * Describes the device, app build, timezone, platform and locale sent with each activity log.
 */
package com.lordarex.zenvotia3.service.logs.request

import android.os.Build

import com.google.gson.annotations.SerializedName
import com.jaredrummler.android.device.DeviceName

import java.util.Locale
import java.util.TimeZone

/**
 * Every default is evaluated per instance; locale swaps hyphens for underscores, so en-US becomes
 * en_US.
 */
data class ApiActivityLog(
  @SerializedName("device_model") val deviceModel: String = try {
    DeviceName.getDeviceName()
  } catch (e: Throwable) {
    // Used when the DeviceName lookup throws any Throwable, errors included.
    Build.MANUFACTURER + " " + Build.MODEL
  },
  @SerializedName("app_version") val appVersion: String = "4.1.16",
  @SerializedName("app_build") val appBuild: String = "104994116",
  @SerializedName("timezone") val timezone: String = TimeZone.getDefault().id,
  @SerializedName("platform") val platform: String = "android",
  @SerializedName("platform_version") val platformVersion: String = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
  @SerializedName("locale") val locale: String = Locale.getDefault().toLanguageTag().replace("-", "_")
)
