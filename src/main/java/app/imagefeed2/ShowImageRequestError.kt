/*
 * An image feed effect that reports a failed image request with its error.
 */
package app.imagefeed2

import app.grok.imageedit.ImageRequestError

data class ShowImageRequestError(val error: ImageRequestError) : ImageFeedEffect
