package app.util.retry

// The feed repository's name for the app's exponential backoff.
typealias Backoff = app.retry.Backoff
