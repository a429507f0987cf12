/*
 * Wraps a local gallery event so it travels as an image feed event.
 */
package app.imagefeed2

import app.grok.imageedit.LocalGalleryEvent

data class OnLocalGalleryEvent(val event: LocalGalleryEvent): ImageFeedEvent
