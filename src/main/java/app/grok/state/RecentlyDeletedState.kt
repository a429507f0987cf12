/*
 * Models the recently deleted screen as exactly one of three serializable states: Data, Error or
 * Loading. Data holds the Item list, a nullable paging cursor and a more-pages flag that defaults
 * to false. Each Item pairs a HistoryItem with its own loading flag.
 */
package app.grok.state

import history.HistoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState")
sealed interface RecentlyDeletedState {

    /**
     * The SerialName strings fix the type tags written by kotlinx.serialization, so renaming these
     * Kotlin classes leaves the serialized form unchanged.
     */
    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Data")
    data class Data(
        val items: List<Item>,
        val cursor: String?,
        val canLoadMore: Boolean = false
    ) : RecentlyDeletedState {
        /**
         * Returns a copy with only the list swapped, so the cursor and canLoadMore carry over.
         */
        fun withItems(items: List<Item>): Data {
            return copy(items = items)
        }

        companion object {
            fun withItems(data: Data, items: List<Item>): Data = data.withItems(items)
        }
    }

    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Error")
    data object Error : RecentlyDeletedState

    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Loading")
    data object Loading : RecentlyDeletedState

    @Serializable
    @SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Item")
    data class Item(
        val historyItem: HistoryItem,
        /**
         * Whether this item is currently loading.
         */
        val isLoading: Boolean = false
    ) {
        /**
         * Toggles one row's flag through a copy, leaving the HistoryItem untouched.
         */
        fun withLoading(isLoading: Boolean): Item {
            return copy(isLoading = isLoading)
        }

        companion object {
            fun withLoading(item: Item, isLoading: Boolean): Item = item.withLoading(isLoading)
        }
    }
}
