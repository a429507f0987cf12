/*
 * Image feed event reporting a click on one feed item.
 */
package app.imagefeed2

import app.grok.imageedit.ImageFeedItem

data class OnImageClicked(val imageFeedItem: ImageFeedItem): ImageFeedEvent
