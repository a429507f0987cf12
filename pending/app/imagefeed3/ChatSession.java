package app.imagefeed3;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;

/**
 * loadConversation, refresh and sendMessage suspend. clear, reset and updateCache return at once.
 */
public interface ChatSession {
   void clear();

   Object loadConversation(String conversationId, Continuation $completion);

   If.u0_2 currentState();

   If.u0_2 getState();

   Object refresh(Continuation $completion);

   void reset();

   Object sendMessage(Continuation $completion);

   If.t0_2 snapshot();

   void updateCache(LinkedHashMap entries);
}
