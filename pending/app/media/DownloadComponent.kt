package app.media

import app.feedback.AnalyticsTracker
import download.MediaDownloader
import model.Media
import permissions.Permission
import permissions.PermissionRequester
import share.ShareChooser

/**
 * Implements w8.d_2 by forwarding every member to componentContext.
 */
internal class DownloadComponent(
    val componentContext: w8.d_2,
    val media: Media,
    val stateHolder: MediaDownloader,
    val analytics: AnalyticsTracker,
    scopeArgs: Ze.i_2,
    val shareChooser: ShareChooser,
    val permissionRequester: PermissionRequester,
) : w8.d_2 by componentContext {

    /**
     * Initialized before the init block runs, because property initializers and init blocks run in
     * declaration order.
     */
    val scope = A5.a_2.j(this, scopeArgs)

    init {
        If.B_2.b(0, 0, null, 7)
    }

    // True when write access to external storage is granted.
    suspend fun requestWritePermission(): Boolean =
        permissionRequester.request(listOf(Permission.WRITE_EXTERNAL_STORAGE), null).isGranted()
}
