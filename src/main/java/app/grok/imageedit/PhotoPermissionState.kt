package app.grok.imageedit

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = LocalGalleryStateSerializer::class)
data class PhotoPermissionState(
    val permissionState: PermissionState = PermissionState(),
    val latestPhotos: List<@Serializable(MediaItemSerializer::class) MediaItem> = emptyList(),
) {
    /** The serializer's constructor: a field whose bit is not in [seenFields] (1, 2) takes its default. */
    constructor(seenFields: Int, permissionState: PermissionState?, latestPhotos: List<MediaItem>?) : this(
        if (seenFields and 1 != 0) permissionState!! else PermissionState(),
        if (seenFields and 2 != 0) latestPhotos!! else emptyList(),
    )

    /**
     * Prints as State rather than the class name, listing both properties.
     */
    override fun toString(): String =
        "State(permissionState=$permissionState, latestPhotos=$latestPhotos)"

    companion object {
        /** The serializer's element serializers by index: the gallery permission, the latest photos. */
        val serializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy { PermissionState.serializer() }, lazy { ListSerializer(MediaItemSerializer) })
    }
}
