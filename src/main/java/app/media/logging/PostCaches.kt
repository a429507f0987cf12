/*
 * Holds two process-wide tables keyed by media URL, plus a preset table. They are concurrent maps,
 * so screens and logging can read and write them from different threads.
 */
package app.media.logging

import java.util.concurrent.ConcurrentHashMap

/**
 * What the media screens learnt about posts, kept for the process so that logging can name them:
 * a video's metadata by its URL and an image's model name by its URL.
 */
class PostCaches {
    val videoMetadata: MutableMap<String, VideoLoggingMetadata> = ConcurrentHashMap()
    val imageModelNames: MutableMap<String, String> = ConcurrentHashMap()

    // The same maps under the other names the callers use.
    val videoMetadataByVideoUrl get() = videoMetadata
    /**
     * These getters return the same map instances, so a write through any of these names is seen
     * through all of them.
     */
    val metadataByVideoUrl get() = videoMetadata
    val modelNameByImageUrl get() = imageModelNames
    val modelNames get() = imageModelNames

    /** The preset id of each preset feed's key, which a seeded feed's socket requests name (none known yet). */
    val presetHooks: MutableMap<String, String> = ConcurrentHashMap()
}
