package permissions

import javax.inject.Provider

// The runtime permissions live in package app.permissions; this is their name here (NAMES.md).
typealias Permission = app.permissions.Permission

/** Asks for runtime permissions the task editor needs, through the app's requester (the activity in front). */
class PermissionRequester(private val requester: Provider<app.permissions.PermissionRequester>) {
    /** Asks for [permissions] and waits for the answers; [onResult] gets them. */
    suspend fun request(permissions: List<Permission>, onResult: ((Map<Permission, Boolean>) -> Unit)?) {
        val answers = requester.get().requestAll(permissions)
        onResult?.invoke(answers)
    }
}
