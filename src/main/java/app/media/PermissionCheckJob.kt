/*
 * Waits for the write-permission request and downloads the media URL only if access is granted.
 */
package app.media

internal class PermissionCheckJob(val owner: DownloadComponent) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (owner.requestWritePermission()) {
            owner.stateHolder.download(owner.media.url, true)
        }
    }
}
