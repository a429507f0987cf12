/*
 * Waits for the write-permission request and shares the media URL only if access is granted.
 */
package app.media

internal class PermissionShareJob(val owner: DownloadComponent) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (owner.requestWritePermission()) {
            owner.shareChooser.share(owner.media.url)
        }
    }
}
