/*
 * Keeps the checker's gallery permission in its state, reading the status once at the start and
 * again on every settings emission.
 */
package app.imagefeed.network

import app.grok.imageedit.PhotoPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The gallery permission checker's watcher: the status is read once, then again on each emission of its settings' flow. */
internal class PermissionWatchLambda(private val owner: MediaPermissionChecker, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is assumed to be a MutableStateFlow; otherwise this cast throws a
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val state = owner.state as MutableStateFlow<PhotoPermissionState>
        // The first read happens before collecting, so the state is current even if settings never
        // emit.
        state.update { it.copy(permissionState = it.permissionState.copy(galleryPermission = owner.permissionStatus)) }
        // The emitted value is ignored and the status is read again from the owner; this never
        // returns while settings keep running.
        owner.settings.flow.collect { state.update { it.copy(permissionState = it.permissionState.copy(galleryPermission = owner.permissionStatus)) } }
    }
}
