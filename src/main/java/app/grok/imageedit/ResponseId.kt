/*
 * Wraps a single String in an inline value class that kotlinx.serialization encodes as the bare
 * string.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ResponseId (
  val value: String,
) {
  companion object
}
