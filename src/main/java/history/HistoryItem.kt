package history

import conversation.ImageConversation
import ids.ItemId
import kotlinx.serialization.Serializable

/**
 * One conversation of the history list: its id, title, pin, and its date as the list shows it
 * ([formattedTimestamp], e.g. "Today") and in full ([fullDate]).
 */
@Serializable
data class HistoryItem(
    val id: ItemId,
    val title: String,
    val pinned: Boolean = false,
    val formattedTimestamp: String? = null,
    val fullDate: String? = null,
    val preview: String? = null,
) {
    /** Whether the conversation is pinned, under the name the history's screens read it by. */
    val isPinned: Boolean get() = pinned
}

/** One generated image of the history: its conversation, the image's address and its date. */
data class HistoryImage(
    val conversation: ImageConversation,
    val url: String,
    val reasoning: Boolean,
    val date: String?,
)
