// Stand-in for ckdroid dynamic permissions (not served), over Android's permission calls: checks each permission,
// requests the missing ones, and tells a permanent denial (asked before, and no rationale is to be shown any more)
// from an ordinary one.
package com.ckdroid.dynamicpermissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

enum class PermissionStatus { ALLOWED, DENIED, DENIED_PERMANENTLY }

class PermissionResult(val finalStatus: PermissionStatus, val deniedPermissions: List<String>)

object PermissionUtils {
    private const val PREFERENCES = "ckdroid_dynamic_permissions"

    fun checkAndRequestPermissions(activity: Activity, permission: String, requestCode: Int, explicitRequest: Boolean = true) =
        checkAndRequestPermissions(activity, mutableListOf(permission), requestCode, explicitRequest)

    fun checkAndRequestPermissions(
        activity: Activity,
        permissions: MutableList<String>,
        requestCode: Int,
        explicitRequest: Boolean = true
    ): PermissionResult {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) return PermissionResult(PermissionStatus.ALLOWED, denied)
        val asked = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val permanently = denied.any { asked.getBoolean(it, false) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (permanently) return PermissionResult(PermissionStatus.DENIED_PERMANENTLY, denied)
        if (explicitRequest) {
            asked.edit().apply { denied.forEach { putBoolean(it, true) } }.apply()
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
        }
        return PermissionResult(PermissionStatus.DENIED, denied)
    }

    /** Opens the app's system settings, where a permanently denied permission can still be granted. */
    fun askUserToRequestPermissionExplicitly(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
