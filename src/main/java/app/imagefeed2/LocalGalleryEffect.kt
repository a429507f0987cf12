/*
 * An image feed effect that wraps a photo permission request.
 */
package app.imagefeed2

import app.grok.imageedit.RequestPermission

data class LocalGalleryEffect(val effect: RequestPermission): ImageFeedEffect
