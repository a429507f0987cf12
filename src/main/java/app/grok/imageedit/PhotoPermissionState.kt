package app.grok.imageedit

import kotlinx.serialization.Serializable

@Serializable
data class PhotoPermissionState(
    val permissionState: PermissionState = PermissionState(),
    val latestPhotos: List<@Serializable(MediaItemSerializer::class) MediaItem> = emptyList(),
) {
    /**
     * Prints as State rather than the class name, listing both properties.
     */
    override fun toString(): String =
        "State(permissionState=$permissionState, latestPhotos=$latestPhotos)"
}
