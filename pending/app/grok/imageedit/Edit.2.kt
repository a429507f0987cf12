/*
 * A serializable edit holding its uuid, its prompt and a result that defaults to null.
 */
package app.grok.imageedit

import kotlinx.serialization.Serializable

@Serializable
data class Edit(val uuid: String, val prompt: String, val result: EditResult? = null)
