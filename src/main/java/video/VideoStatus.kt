/*
 * Local names for a video's result and its finished case.
 */
package video

// An image's video as the video repository keeps it (loading, finished or failed), and the finished one.
typealias VideoStatus = OptionalResult
/**
 * The star projection matches a finished result of any value type.
 */
typealias VideoReady = results.OptionalResult.Result<*>
