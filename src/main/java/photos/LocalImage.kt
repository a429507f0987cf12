package photos

/** An image of the device's gallery: its media store id and content URI, and its size in pixels. */
data class LocalImage(
    val localId: String,
    val uri: String,
    val width: Long,
    val height: Long,
)
