/*
 * Supplies the image tab's settings, always as a default ImageTabConfig.
 */
package app.imagefeed.network

import app.grok.imageedit.ImageTabConfig

/** Loads the image tab's settings; no remote setting names them, so they are the defaults (all off). */
class MediaLoader {
    /**
     * Each call builds a new default config; nothing is cached or fetched.
     */
    suspend fun loadConfig(): ImageTabConfig = ImageTabConfig()
}
