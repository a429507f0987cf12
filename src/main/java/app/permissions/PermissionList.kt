/*
 * Picks the photo-reading permission by SDK level: READ_MEDIA_IMAGES from API 33, and
 * READ_EXTERNAL_STORAGE below that.
 */
package app.permissions

import android.Manifest
import android.os.Build

/** The permissions the app needs to read the device's photos below API 34 (the gallery permission checker asks each). */
object PermissionList {
    @JvmField
    val permissions: List<String> =
        if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES) else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/** The photo library's permission, which the camera-roll gate asks for: the permissions of [PermissionList]. */
typealias PhotoLibraryPermission = PermissionList
