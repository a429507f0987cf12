/*
 * Refreshes the stored gallery permission once, then suspends collecting owner.settings.flow
 * through two ForwardingCollectors whose innermost target is a kind-2 PermissionCollector that
 * refreshes that permission.
 */
package app.imagefeed.network

import app.collectors.ForwardingCollector
import kotlinx.coroutines.flow.update

internal class PermissionRefresher(private val owner: MediaPermissionChecker) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.state.update { current -> current.copy(permissionState = current.permissionState.copy(galleryPermission = owner.getPermissionStatus())) }
        owner.settings.flow.collect(ForwardingCollector(ForwardingCollector(PermissionCollector(owner, 2), 16), 15))
    }
}
