/*
 * Holds the whole chat screen state as one immutable value. Only messages is required: flags
 * default to false, ids and the prompt to null, and collections to empty persistent instances. A
 * change means building a new instance, for example with copy.
 */
package app.chat3

import model.ConversationId
import model.ImageRef
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * followUpSuggestions is a plain Set, so callers may pass any set, as the preview does with
 * emptySet().
 */
data class GrokConversationState(
    val messages: ImmutableList<ChatItem>,
    val conversationId: ConversationId? = null,
    val previousResponseId: String? = null,
    val isStreaming: Boolean = false,
    val isProcessingImage: Boolean = false,
    val followUpSuggestions: Set<String> = persistentSetOf(),
    val pendingImageRequest: ImmutableList<ImageRef> = persistentListOf(),
    val isButtonVibrationEnabled: Boolean = false,
    val isGrokVibrationEnabled: Boolean = false,
    val isAutoScrollToBottomEnabled: Boolean = false,
    val isChartJsEnabled: Boolean = false,
    val isInlineFollowupEnabled: Boolean = false,
    val isInputExpanded: Boolean = false,
    val showLoadingIndicator: Boolean = false,
    val selectedCitation: CardAttachmentId? = null,
    val personalityPrompt: String? = null,
)
