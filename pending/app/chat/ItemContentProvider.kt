package app.chat

import androidx.compose.runtime.Composable
import app.compose3.ItemProvider
import app.compose3.KeyIndexMap
import app.compose3.LazyLayoutSupport

/** Supplies item count, keys, content types and item content of a lazy list. */
class ItemContentProvider(
    val state: ClearChatEvent,
    val items: AgentMessage,
    val keyIndexer: KeyIndexMap,
) : ItemProvider {
    override fun getItemCount(): Int = items.intervals().size

    // Falls back to the default key when the index map has none for this index.
    override fun getKey(index: Int): Any = keyIndexer.keyAt(index) ?: items.defaultKey(index)

    override fun getContentType(index: Int): Any? = items.contentTypeAt(index)

    override fun getIndex(item: Any?): Int = keyIndexer.indexOf(item)

    @Composable
    override fun renderItem(index: Int, item: Any?) {
        LazyLayoutSupport.pinnableItem(item, index, state.pinnedItems) {
            items.content(index)
        }
    }

    /**
     * Equality depends only on items, so providers over equal items compare equal even when state
     * or keyIndexer differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ItemContentProvider && items == other.items
    }

    /**
     * Hashes items alone so that it stays consistent with equals.
     */
    override fun hashCode(): Int = items.hashCode()
}
