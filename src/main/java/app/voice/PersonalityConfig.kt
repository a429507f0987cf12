/*
 * Serializable voice personality record holding its id, prompt, title and three feature flags,
 * stored under a fixed serial name.
 */
package app.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.voice.PersonalityConfig")
data class PersonalityConfig(
    val id: String,
    val prompt: String,
    val title: String,
    val enableSearch: Boolean,
    val mature: Boolean,
    val kids: Boolean
) {
    /**
     * Takes the same six values in a different positional order and forwards them unchanged to the
     * primary constructor.
     */
    constructor(
        enableSearch: Boolean,
        mature: Boolean,
        id: String,
        prompt: String,
        kids: Boolean,
        title: String
    ) : this(id, prompt, title, enableSearch, mature, kids)
}
