package ids

import kotlinx.serialization.Serializable

/** The id of an item of a list (a conversation of the history, a generated item), as the backend names it. */
@Serializable
data class ItemId(val value: String)
