/*
 * Keeps one Slot per item key in a scatter map and hands out a composable content lambda for each
 * slot. A slot is reused only while its index and content type match the request. getKeyFor
 * reports a key's content type from the cache first and falls back to the items provider.
 */
package app.compose3

import collection.MutableScatterMap
import composable.ComposableLambdaImpl
import lambdas.ItemProviderLambda
import saveable.SaveableStateHolder

// Caches one composable content lambda per item key.
class LambdaCache(
    val owner: SaveableStateHolder,
    val itemsProvider: ItemProviderLambda,
) {
    val slotTable = MutableScatterMap()

    /**
     * A hit needs the same key, index and contentType. For example, a key cached at index 3 but
     * requested at index 4 gets a fresh Slot, which replaces the old map entry and brings a new
     * lambda.
     */
    fun rememberLambda(itemIndex: Int, key: Any?, contentType: Any?): Function2<*, *, *> {
        val cache = slotTable
        val cached = cache.get(key) as Slot?
        val lambda = if (cached != null && cached.lastKnownIndex == itemIndex && cached.contentType == contentType) {
            cached.content ?: ComposableLambdaImpl(
                818252804,
                ComposeLambda(0, cached.factory, cached),
                true,
            ).also { cached.content = it }
        } else {
            Slot(this, itemIndex, key, contentType).let { slot ->
                cache.set(key, slot)
                slot.content ?: ComposableLambdaImpl(
                    818252804,
                    ComposeLambda(0, this, slot),
                    true,
                ).also { slot.content = it }
            }
        }
        return lambda
    }

    /**
     * A null key, or a key unknown to both the cache and the provider, yields null.
     */
    fun getKeyFor(key: Any?): Any? {
        if (key == null) return null
        val slot = slotTable.get(key) as Slot?
        return if (slot != null) slot.contentType else {
            val provider = itemsProvider.invoke() as ItemProvider
            val index = provider.indexOf(key)
            if (index != -1) provider.contentTypeAt(index) else null
        }
    }
}
