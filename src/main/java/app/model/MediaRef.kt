package app.model

/**
 * A picture or file shown in the chat: its address, the key it is cached under (the id of the chat
 * item it belongs to) and, for a file picked on the device, its local uri.
 */
data class MediaRef(
    val uri: String,
    val cache: String,
    val platformUri: PlatformUri? = null,
    val info: MediaInfo? = null,
) {
    /** The address under the name the analytics read. */
    val url: String get() = uri
}

/** What the backend knows of a generated media item. */
data class MediaInfo(val mediaId: String)
