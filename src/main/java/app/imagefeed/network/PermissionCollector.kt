/*
 * Collector whose behaviour is chosen by kind. With 0, each value is an active flag that starts or
 * stops watching the media store. With 1, each value is an image list stored as latestPhotos. With
 * any other kind, the value is ignored and the stored gallery permission is refreshed.
 */
package app.imagefeed.network

import app.imagefeed3.LocalImageSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PermissionCollector(private val owner: MediaPermissionChecker, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                val source = owner.release
                if (flag) {
                    // Load and start watching the media store only on the first activation
                    if (!source.observing.getAndSet(true)) {
                        val list = source.queryRecentImages()
                        source.images.value = list
                        source.context.contentResolver.registerContentObserver(LocalImageSource.imagesContentUri, true, source.observer)
                    }
                } else {
                    // Every false value calls stopObserving, whether or not observing was ever
                    // started.
                    source.stopObserving()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                owner.state.update { current -> current.copy(latestPhotos = list) }
            }
            else -> owner.state.update { current -> current.copy(permissionState = current.permissionState.copy(galleryPermission = owner.getPermissionStatus())) }
        }
    }
}
