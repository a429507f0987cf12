package app.grok

import app.model.ModelId
import app.wire.model.ModelMode

/**
 * Only the first five fields need values; later ones have defaults.
 */
data class GrokModel(
    val id: ModelId,
    val name: String,
    val description: String,
    val normalModelIdentifier: String?,
    val selected: Boolean,
    val enabled: Boolean = true,
    val tags: String = "",
    val mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN,
) {
    /** A model of the remote config's lists: [isPro] marks the list's default. */
    constructor(id: ModelId, name: String, description: String, normalModelIdentifier: String?, isPro: Boolean) :
        this(id, name, description, normalModelIdentifier, selected = isPro)

    /** The config's default mark under the name the selector reads it by. */
    val isPro: Boolean get() = selected
}
