/*
 * Serializable arguments holding a seed config, encoded under a fixed SerialName rather than the
 * class name.
 */
package app.imagefeed2

import imageprompt.SeedConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.GrokImageFeedComponent.Args")
data class Args(
    val seedConfig: SeedConfig
)
