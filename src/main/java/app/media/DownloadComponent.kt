/*
 * Holds one media item together with its downloader, analytics, share chooser and permission
 * requester, and delegates ComponentContext to the given context. The permission jobs ask for
 * write access through requestWritePermission before they download or share.
 */
package app.media

import app.feedback.AnalyticsTracker
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import download.MediaDownloader
import model.Media
import permissions.Permission
import permissions.PermissionRequester
import share.ShareChooser

internal class DownloadComponent(
    val componentContext: com.arkivanov.decompose.ComponentContext,
    val media: Media,
    val stateHolder: MediaDownloader,
    val analytics: AnalyticsTracker,
    scopeArgs: kotlin.coroutines.CoroutineContext,
    val shareChooser: ShareChooser,
    val permissionRequester: PermissionRequester,
) : com.arkivanov.decompose.ComponentContext by componentContext {

    /**
     * Built with essenty's lifecycle-bound coroutineScope, so it is cancelled when this
     * component's lifecycle is destroyed.
     */
    val scope = coroutineScope(scopeArgs)

    init {
        MutableSharedFlow<Any?>()
    }

    // True when write access to external storage is granted.
    suspend fun requestWritePermission(): Boolean =
        permissionRequester.request(listOf(Permission.WRITE_EXTERNAL_STORAGE), null).isGranted()
}
