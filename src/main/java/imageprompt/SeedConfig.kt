package imageprompt

import kotlinx.serialization.Serializable

/**
 * Where an image feed starts (its Args, saved with the component): the image it opens on, a prompt taken into its
 * input ([isEditing]), whether the items shown are tracked as impressions, and the seed of a preset feed (its
 * preset's key picks the socket's preset hook). The home's feed page starts with none of them.
 */
@Serializable
data class SeedConfig(
    val image: ImageWithPrompt? = null,
    val isEditing: Boolean = false,
    val prompt: String? = null,
    val trackImpressions: Boolean = false,
    val seed: FeedSeed? = null,
)

/** A preset feed's seed: where it came from. */
@Serializable
data class FeedSeed(val source: SeedSource? = null)

/** The source of a seed: the preset's key. */
@Serializable
data class SeedSource(val presetKey: String? = null)
