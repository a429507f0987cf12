/*
 * Dagger factory that builds a new MediaEventLogger on each get(), taking the tracker and cache
 * from their providers at that call.
 */
package app.media.logging

import javax.inject.Provider
import dagger.internal.Factory
import app.feedback.AnalyticsTracker

class MediaEventLoggerFactory(
    private val grokAnalytics: Provider<AnalyticsTracker>,
    private val mediaLoggingMetadataTracker: Provider<PostCaches>,
) : Factory<MediaEventLogger> {
    override fun get(): MediaEventLogger {
        return MediaEventLogger(
            grokAnalytics.get(),
            mediaLoggingMetadataTracker.get(),
        )
    }

    companion object
}
