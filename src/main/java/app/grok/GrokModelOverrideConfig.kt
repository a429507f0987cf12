/*
 * Holds a model id with an optional replacement title and description.
 */
package app.grok

import app.model.ModelId

data class GrokModelOverrideConfig(
    val id: ModelId,
    val title: String?,
    val description: String?
)
