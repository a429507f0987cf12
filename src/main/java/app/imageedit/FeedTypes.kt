/*
 * Aliases the image edit feed's group, group id and prompt types and the request id for the feed
 * repository's code.
 */
package app.imageedit

// The feed repository's names for the feed's model (app.grok.imageedit) and a request's id.
typealias FeedGroup = app.grok.imageedit.FeedGroup
typealias FeedGroupId = app.grok.imageedit.FeedGroupId
typealias FeedPrompt = app.grok.imageedit.Prompt
typealias RequestId = app.model.RequestId
