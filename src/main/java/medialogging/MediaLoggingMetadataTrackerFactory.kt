/*
 * Hands out PostCaches objects; the constructor is private, so INSTANCE is the only factory, yet
 * each get builds a new, separate PostCaches.
 */
package medialogging

import app.media.logging.PostCaches
import javax.inject.Provider

/** What the media pages told about their posts (a video's metadata, an image's model), for the media events. */
class MediaLoggingMetadataTrackerFactory private constructor() : Provider<PostCaches> {
    override fun get(): PostCaches = PostCaches()

    companion object {
        @JvmField val INSTANCE = MediaLoggingMetadataTrackerFactory()
    }
}
