/*
 * Declares checking and requesting runtime permissions. PermissionCheckerImpl implements it on
 * PermissionRequester. It skips permissions already granted, tells the rationale handler when any
 * missing one should be explained, then asks for the rest. The answers are merged into one result
 * covering every permission asked.
 */
package app.permissions

import app.request.RationaleHandler

/** Whether the app holds runtime permissions, and asking the user for them. */
interface PermissionChecker {
    fun isGranted(permission: Permission): Boolean

    fun hasPermission(permission: Permission): Boolean = isGranted(permission)

    /**
     * Asks for those of [permissions] not granted yet and waits for the answer. When the system
     * suggests explaining one first, [rationale] hears it before the request.
     */
    suspend fun requestPermissions(permissions: List<Permission>, rationale: RationaleHandler?): PermissionResult
}

/** The answer to a permission request: each permission asked and whether it is granted. */
class PermissionResult(val granted: Map<Permission, Boolean>) {
    /** True when every permission asked is granted. */
    fun unwrap(): Boolean = granted.values.all { it }

    /**
     * isGranted is the same as unwrap, so an empty map counts as granted.
     */
    fun isGranted(): Boolean = unwrap()
}

/** The permission checker on the app's [requester]. */
class PermissionCheckerImpl(val requester: PermissionRequester) : PermissionChecker {
    override fun isGranted(permission: Permission): Boolean = requester.granted(listOf(permission))

    override suspend fun requestPermissions(permissions: List<Permission>, rationale: RationaleHandler?): PermissionResult {
        val missing = permissions.filterNot(::isGranted)
        // When nothing is missing, no dialog is shown and every permission maps to true. An empty
        // list gives an empty map, which unwrap treats as true.
        if (missing.isEmpty()) return PermissionResult(permissions.associateWith { true })
        if (rationale != null && missing.any(requester::shouldShowRationale)) rationale.onRationale()
        val answers = requester.requestAll(missing)
        // Permissions granted before the request are not in answers and default to true. For
        // example, with [A granted, B missing] and answers {B: false}, the result is {A: true, B:
        // false}, and unwrap is false.
        return PermissionResult(permissions.associateWith { answers[it] ?: true })
    }
}
