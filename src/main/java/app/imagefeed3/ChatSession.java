/*
 * Contract for a chat session: three suspending calls that take a Continuation, two StateFlow
 * getters, a SharedFlow snapshot, and synchronous clear, reset and cache update.
 */
package app.imagefeed3;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;

public interface ChatSession {
   void clear();

   Object loadConversation(String conversationId, Continuation $completion);

   kotlinx.coroutines.flow.StateFlow currentState();

   kotlinx.coroutines.flow.StateFlow getState();

   Object refresh(Continuation $completion);

   void reset();

   Object sendMessage(Continuation $completion);

   kotlinx.coroutines.flow.SharedFlow snapshot();

   void updateCache(LinkedHashMap entries);
}
