/*
 * Sends conversation changes to the history lists as a hot stream. The repository calls the two
 * notify methods, and the lists collect events.
 */
package history

import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A change the history lists follow: a conversation got a new turn or title, or its replies were stopped. */
sealed interface HistoryEvent {
    data class ConversationUpdated(val conversationId: Any) : HistoryEvent
    data class ResponsesStopped(val conversationId: Any) : HistoryEvent
}

/** The user's history events, told by the conversations' repository; the history lists refresh on [events]. */
class ConversationHistory {
    /**
     * Holds no replay, so events sent before a collector subscribes are lost. The 64-slot buffer
     * lets tryEmit succeed while collectors lag.
     */
    private val updates = MutableSharedFlow<HistoryEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<HistoryEvent> = updates.asSharedFlow()

    fun onConversationUpdated(conversationId: Any) {
        // The tryEmit result is ignored, so an event is dropped when the buffer is full.
        updates.tryEmit(HistoryEvent.ConversationUpdated(conversationId))
    }

    fun onResponsesStopped(conversationId: Any) {
        updates.tryEmit(HistoryEvent.ResponsesStopped(conversationId))
    }
}

/** One history event stream for the whole user graph. */
class HistoryEventsFactory private constructor() : Provider<ConversationHistory> {
    /**
     * Each get() creates a separate stream, and events reach only the collectors of that same
     * instance.
     */
    override fun get(): ConversationHistory = ConversationHistory()

    companion object {
        @JvmField val INSTANCE = HistoryEventsFactory()
    }
}
