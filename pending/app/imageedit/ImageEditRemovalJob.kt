/*
 * Invokes the collector, then removes the registry entry keyed by a ConversationKey of the
 * conversation id.
 */
package app.imageedit

import app.keys.ConversationKey

class ImageEditRemovalJob(
    private val repository: ImageEditCollector,
    private val cache: ImageEditRegistry,
    private val conversationId: String,
) {
  suspend fun run() {
    repository.invoke()
    cache.entries.remove(ConversationKey(conversationId))
  }
}
