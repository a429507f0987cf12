package app.permissions

import device.PermissionChecker

/** The permissions an image action may need. */
enum class FeedbackActionEvent(val permission: String) {
    WRITE_EXTERNAL_STORAGE(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
}

/** Whether the asked permissions are granted. */
class PermissionResult(private val granted: Boolean) {
    fun isGranted(): Boolean = granted
}

/** Answers a permission request from the app's permission checker (asking the user needs the activity). */
class PermissionManager(private val checker: PermissionChecker) {
    suspend fun requestPermissions(permissions: List<FeedbackActionEvent>, rationale: String?): PermissionResult =
        PermissionResult(permissions.all { checker.isGranted(it.permission) })
}
