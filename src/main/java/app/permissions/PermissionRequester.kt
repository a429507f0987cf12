package app.permissions

import android.Manifest
import device.PermissionChecker

/** The runtime permissions the voice mode asks about. */
enum class PermissionType(val permission: String) {
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
}

/** Tells whether permissions are granted, on the app's permission checker. */
class PermissionRequester(private val checker: PermissionChecker) {
    /** True when every one of [types] is granted. */
    fun granted(types: List<PermissionType>): Boolean = types.all { checker.isGranted(it.permission) }
}
