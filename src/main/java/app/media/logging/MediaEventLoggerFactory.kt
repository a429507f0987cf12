package app.media.logging

import Te.a_2
import ae.c_2
import app.feedback.AnalyticsTracker

class MediaEventLoggerFactory(
    private val grokAnalytics: a_2<AnalyticsTracker>,
    private val mediaLoggingMetadataTracker: a_2<PostCaches>,
) : c_2<MediaEventLogger> {
    /**
     * Each call reads both providers and builds a new logger.
     */
    override fun get(): MediaEventLogger {
        return MediaEventLogger(
            grokAnalytics.get(),
            mediaLoggingMetadataTracker.get(),
        )
    }

    companion object
}
