/*
 * Removes one pending mapping ten seconds after it is invoked and reports the removal to the
 * store.
 */
package app.imagefeed3

import app.mapping.PendingMappings
import app.model.FeedGroupKey
import app.grok.imageedit.ItemId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedMappingRemover(
    private val store: PendingMappings,
    private val key: String,
    private val feedGroupKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(10.seconds)
        // onRemoved fires only if this call actually removed the entry, so a key that is already
        // gone is not reported again.
        if (store.mappings.remove(ItemId(key)) != null) {
            store.onRemoved(FeedGroupKey(feedGroupKey), ItemId(key))
        }
    }
}
