/*
 * An action raised when a feed item is clicked, carrying that item.
 */
package app.imagefeed2

import app.grok.imageedit.ImageFeedItem

data class OnImageClicked(
    val imageFeedItem: ImageFeedItem
) : ImageFeedAction
