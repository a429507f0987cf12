package model

// The image feed screen's name for the image it shows alone.
typealias FeedItem = app.grok.imageedit.MainMedia
