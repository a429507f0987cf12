/*
 * Pairs a video's optional model name and mode for media events.
 */
package app.media.logging

data class VideoLoggingMetadata(val modelName: String?, val mode: String?)
