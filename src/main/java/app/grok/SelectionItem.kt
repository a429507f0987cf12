/*
 * Plain value that holds one model's fields as mapped from the repository result.
 */
package app.grok

import app.model.ModelId
import app.wire.model.ModelMode

internal data class SelectionItem(
  val id: ModelId,
  val name: String,
  val description: String,
  val enabled: Boolean,
  val selected: Boolean,
  val tags: String,
  val mode: ModelMode,
)
