/*
 * Selector event carrying the id of the model the user clicked.
 */
package app.grok

import app.model.ModelId

data class OnModelClicked(
    val id: ModelId
) : ModelSelectorEvent
