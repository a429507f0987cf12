/*
 * Image tab settings; the no-argument form turns off voice mode, editing and the feed gallery.
 */
package app.grok.imageedit

data class ImageTabConfig(
    val isVoiceModeEnabled: Boolean = false,
    val isEditEnabled: Boolean = false,
    val videoGenConfig: VideoGenConfig = VideoGenConfig(emptyList()),
    val showGalleryInFeed: Boolean = false
)
