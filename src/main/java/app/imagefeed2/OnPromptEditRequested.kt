/*
 * Image feed event asking to edit the prompt of one feed group.
 */
package app.imagefeed2

import app.grok.imageedit.FeedGroupId

data class OnPromptEditRequested(val feedGroupId: FeedGroupId): ImageFeedEvent
