package app.grok.imageedit

/** Why the imagine socket refused a request (its error frame's code), as the feed's effect carries it. */
typealias ImageRequestError = app.allnames.ImageStatus
