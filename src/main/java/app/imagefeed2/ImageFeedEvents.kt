package app.imagefeed2

/** What the user does on the image feed, handed to its component. */
interface ImageFeedEvent

/** A prompt the user sent from the image feed: a text prompt or an edit prompt. */
interface PromptSentEvent : ImageFeedEvent

/** A one-time effect the image feed shows (a snackbar, an error, a permission request). */
interface ImageFeedEffect
