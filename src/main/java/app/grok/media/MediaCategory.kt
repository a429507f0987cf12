package app.grok.media

/** A category of the user's generated media. */
enum class MediaCategory { IMAGES, VIDEOS }
