/*
 * Edits a hash trie in place and hands out immutable snapshots of it. It starts from a
 * PersistentHashMap's root and size, passes itself into each mutating trie call, and keeps the
 * size separately in mapSize. asMap wraps the current root as a PersistentHashMap and reuses the
 * cached one while the root is unchanged.
 */
package collections.persistent

import app.collections2.ImmutableBiMap
import collections.internal.MutationSet
import collections.internal.SizeCounter
import collections.views.ValuesCollection

/**
 * Mutable map working on the trie of a [PersistentHashMap]; [asMap] returns the
 * current contents as a [PersistentHashMap].
 */
internal open class MapBuilder<K, V>(private var persistentMap: PersistentHashMap<K, V>) :
    AbstractMutableMap<K, V>(),
    ImmutableBiMap<K, V> {
    internal var mutations = MutationSet()
    internal var root: TrieNode<K, V> = persistentMap.node
    private var mapSize = persistentMap.size

    final override val size: Int
        get() {
            return mapSize
        }

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            return MapViewSet(0, this)
        }

    final override val keys: MutableSet<K>
        get() {
            return MapViewSet(1, this)
        }

    final override val values: MutableCollection<V>
        get() {
            return ValuesCollection(this)
        }

    /**
     * Each size change goes through here, so modCount rises with it; MapBuilderIterator compares
     * modCount to spot edits made behind its back.
     */
    internal fun updateSize(newSize: Int) {
        mapSize = newSize
        modCount++
    }

    internal var modCount = 0

    final override fun clear() {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), key, 0)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), key, 0)
    }

    final override fun put(key: K, value: V): V? {
        // Cleared first so the value returned is only what the trie call, which receives this
        // builder, stores during this put.
        replacedValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)

        return replacedValue
    }

    @Suppress("UNCHECKED_CAST")
    final override fun putAll(from: Map<out K, V>) {
        // Only a PersistentHashMap or another builder's snapshot takes the trie-merging path; any
        // other map falls back to per-entry puts.
        val fromPersistentMap = (from as? PersistentHashMap<K, V>) ?: (from as? MapBuilder<K, V>)?.asMap()
        if (fromPersistentMap != null) {
            val intersectionCounter = SizeCounter()
            intersectionCounter.count = 0
            val oldSize = mapSize

            root = root.mutablePutAll(fromPersistentMap.node, 0, intersectionCounter, this)

            // Keys present on both sides count once: with 3 existing entries and 2 incoming, 1 of
            // them shared, the new size is 3 - 1 + 2 = 4.
            val expectedSize = oldSize - intersectionCounter.count + fromPersistentMap.size
            if (oldSize != expectedSize) updateSize(expectedSize)
        } else {
            super.putAll(from)
        }
    }

    override fun asMap(): PersistentHashMap<K, V> {
        // An unchanged root returns the cached map object, so repeated calls without edits
        // allocate nothing.
        if (root !== persistentMap.node) {
            // The root has changed, we need to create a new PersistentHashMap
            mutations = MutationSet()
            persistentMap = PersistentHashMap(root, size)
        }
        return persistentMap
    }

    final override fun remove(key: K, value: V): Boolean {
        val old = size
        val rootNode = root.mutableRemove(key.hashCode(), key, value, 0, this)
        // A null result from the trie call becomes the empty node, and the method returns true
        // only when the size changed.
        root = rootNode ?: TrieNode.EMPTY
        return old != size
    }

    override fun remove(key: K): V? {
        replacedValue = null
        root = root.mutableRemove(key.hashCode(), key, 0, this)
            ?: TrieNode.EMPTY

        return replacedValue
    }

    internal var replacedValue: V? = null
}
