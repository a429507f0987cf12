/*
 * Combines the platform permission check with a flag in Storage that marks a permission as already
 * asked for; PermissionHandler writes that flag under the same key.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Provider

/** Answers whether the app holds a runtime permission and whether it has asked for it before. */
class PermissionChecker(private val context: Context, private val storage: Storage) {
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns false when the key was never written, since getBoolean defaults to false.
     */
    suspend fun wasRequested(permission: String): Boolean = storage.getBoolean(requestedKey(permission))

    companion object {
        // There is one key per permission name, for example
        // permission_requested_android.permission.CAMERA.
        fun requestedKey(permission: String) = "permission_requested_$permission"
    }
}

class PermissionCheckerFactory(
    private val context: Provider<Context>,
    private val storage: Provider<Storage>,
) : Provider<PermissionChecker> {
    override fun get(): PermissionChecker = PermissionChecker(context.get(), storage.get())
}
