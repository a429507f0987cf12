/*
 * Guards a permission request with PermissionChecker's two checks, records the request in Storage,
 * then calls the supplied launcher on the main context. The factory and the provider wrapper build
 * a new handler from freshly resolved dependencies on every get.
 */
package device

import android.Manifest
import android.os.Build
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Asks for runtime permissions: a permission that is neither granted nor asked for before is
 * requested once, on the main thread, through the caller's request function (an activity's
 * launcher); the request is remembered in [Storage].
 */
class PermissionHandler(
    private val mainContext: CoroutineContext,
    private val checker: PermissionChecker,
    private val storage: Storage,
) {
    /** Returns true when the request was made. */
    suspend fun requestIfNeeded(permission: String, request: (String) -> Unit): Boolean {
        // A granted or already-asked permission means no request, so a permission asked for once
        // is never asked again through this path.
        if (checker.isGranted(permission) || checker.wasRequested(permission)) return false
        // The flag is written before the launcher runs, so the permission counts as asked even if
        // the launcher throws.
        storage.putBoolean(PermissionChecker.requestedKey(permission), true)
        // The launcher runs on mainContext, and this call resumes once request returns, not once
        // the user answers.
        withContext(mainContext) { request(permission) }
        return true
    }

    /** Whether the app may post notifications (a runtime permission from Android 13 on). */
    fun canPostNotifications(): Boolean =
        Build.VERSION.SDK_INT < 33 || checker.isGranted(Manifest.permission.POST_NOTIFICATIONS)
}

class PermissionHandlerFactory(
    private val mainContext: Provider<CoroutineContext>,
    private val checker: Provider<PermissionChecker>,
    private val storage: Provider<Storage>,
) : Provider<PermissionHandler> {
    override fun get(): PermissionHandler = PermissionHandler(mainContext.get(), checker.get(), storage.get())
}

/** Hands out a new [PermissionHandler] on each call, for the ones that ask only now and then. */
class PermissionHandlerProvider(private val factory: PermissionHandlerFactory) : Provider<PermissionHandler> {
    override fun get(): PermissionHandler = factory.get()
}
