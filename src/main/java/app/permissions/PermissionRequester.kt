/*
 * Queries and requests runtime permissions on the device checker and the activity in front.
 * granted asks the checker, request goes through PermissionHandler with ActivityCompat, and
 * requestAll registers a one-off ActivityResultRegistry launcher and suspends until the dialog
 * answers. The activity lambda is called at each request, so each request uses whatever activity
 * is current then.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat
import device.PermissionChecker as DeviceChecker
import device.PermissionHandler
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The runtime permissions voice mode asks for (PermissionType is its other name). */
enum class Permission(val permission: String) {
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
}

typealias PermissionType = Permission

/**
 * Tells whether permissions are granted, on the app's permission checker, and asks the user for
 * them through the activity in front ([activity]).
 */
class PermissionRequester(
    private val checker: DeviceChecker,
    private val handler: PermissionHandler? = null,
    private val mainContext: CoroutineContext? = null,
    private val activity: () -> Activity? = { null },
) {
    /** True when every one of [types] is granted. */
    fun granted(types: List<PermissionType>): Boolean = types.all { checker.isGranted(it.permission) }

    /**
     * Asks for [permission] unless it was asked for before; true when it was: the system shows
     * no dialog for it any more, and only the app's system settings can grant it now.
     */
    suspend fun request(permission: Permission): Boolean {
        // Without a handler nothing is asked and the result is false.
        val handler = handler ?: return false
        val made = handler.requestIfNeeded(permission.permission) { name ->
            activity()?.let { ActivityCompat.requestPermissions(it, arrayOf(name), REQUEST_CODE) }
        }
        // The result is the inverse of requestIfNeeded's. When there is no activity, the request
        // lambda does nothing.
        return !made
    }

    /** Whether the system suggests explaining [permission] before asking for it again. */
    fun shouldShowRationale(permission: Permission): Boolean =
        activity()?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission.permission) } == true

    /**
     * Asks for [permissions] (the system dialog) and waits for the user's answer: each one and
     * whether it is granted. Without an activity in front nothing is asked.
     */
    suspend fun requestAll(permissions: List<Permission>): Map<Permission, Boolean> {
        // When the current activity is missing or is not a ComponentActivity, the answer is each
        // permission's present grant status, with no dialog.
        val activity = activity() as? ComponentActivity ?: return permissions.associateWith { granted(listOf(it)) }
        // This runs on mainContext when one is given, and otherwise stays in the caller's context.
        return withContext(mainContext ?: kotlin.coroutines.EmptyCoroutineContext) {
            suspendCancellableCoroutine { continuation ->
                lateinit var launcher: ActivityResultLauncher<Array<String>>
                // A fresh key from the shared counter keeps concurrent requests apart in the
                // registry. A launcher registered by key has no lifecycle owner, so it is
                // unregistered by hand in the callback and on cancellation.
                launcher = activity.activityResultRegistry.register("permissions#${keys.incrementAndGet()}", RequestMultiplePermissions()) { answers ->
                    launcher.unregister()
                    // A permission missing from the system's answer falls back to its current
                    // grant status.
                    continuation.resume(permissions.associateWith { answers[it.permission] ?: granted(listOf(it)) })
                }
                // Unregistering on cancellation removes the launcher, so a cancelled request
                // leaves no callback registered.
                continuation.invokeOnCancellation { launcher.unregister() }
                launcher.launch(permissions.map { it.permission }.toTypedArray())
            }
        }
    }

    /** The task editor's ask: [permissions] as [requestAll] asks them; no screen shows a [rationale] (null) yet. */
    suspend fun request(permissions: List<Permission>, rationale: String?): Map<Permission, Boolean> = requestAll(permissions)

    private companion object {
        // This code is passed to ActivityCompat.requestPermissions. That result goes to the
        // activity's own onRequestPermissionsResult, not back here.
        const val REQUEST_CODE = 7001
        // The counter lives in the companion, so all instances share it and registry keys stay
        // distinct.
        val keys = AtomicInteger()
    }
}
