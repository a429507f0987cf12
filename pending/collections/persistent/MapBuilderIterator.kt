/*
 * Iterates a MapBuilder and supports remove. Removal deletes the last returned key and then points
 * the iterator at the element it was about to return. Because removal can reshape the trie,
 * rebuildPath walks down from the new root along that key's hash. A modCount snapshot makes any
 * outside edit fail the next call.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import util.bits.extractBits

internal open class MapBuilderIterator<K, V, T>(
    private val map: MapBuilder<K, V>,
    path: Array<TrieNodeBaseIterator<K, V, T>>,
) : PersistentMapIterator<K, V, T>(map.root, path), MutableIterator<T> {
    private var lastKey: K? = null
    private var canRemove = false
    private var expectedModCount = map.modCount

    @Suppress("UNCHECKED_CAST")
    final override fun next(): T {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()
        // Records the key at the current slot before super.next moves on, so remove knows what to
        // delete.
        lastKey = iteratorStack[stackIndex].let { it.buffer[it.index] } as K
        canRemove = true
        return super.next()
    }

    private fun rebuildPath(
        hashCode: Int,
        rootNode: TrieNode<K, V>,
        key: K,
        level: Int
    ) {
        // Each level uses five hash bits: level 6 gives shift 30, and level 7 gives 35, which is
        // past the end of a 32-bit hash.
        val shift = level * 5
        // We have run out of hash bits; we need to switch to exact comparison
        if (shift > 30) {
            iteratorStack[level].reset(
                rootNode.buffer,
                rootNode.buffer.size,
                0
            )
            while (iteratorStack[level].let { it.buffer[it.index] } != key) {
                iteratorStack[level].index += 2
            }
            stackIndex = level
            return
        }
        val bitmap = rootNode.dataMap
        val bit = 1 shl hashCode.extractBits(shift)
        if (rootNode.hasEntryAt(bit)) {
            iteratorStack[level].reset(
                rootNode.buffer,
                Integer.bitCount(bitmap) * 2,
                rootNode.entryKeyIndex(bit)
            )
            stackIndex = level
            return
        }

        // The key lies in a child node, so this level points at that child and the walk goes one
        // level down.
        val nodeIndex = rootNode.nodeIndex(bit)
        val node = rootNode.nodeAtIndex(nodeIndex)
        iteratorStack[level].reset(
            rootNode.buffer,
            Integer.bitCount(bitmap) * 2,
            nodeIndex
        )
        return rebuildPath(hashCode, node, key, level + 1)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove() {
        // Remove cannot be called until next is called
        if (!canRemove) throw IllegalStateException()
        if (hasMore) {
            if (!hasMore) throw NoSuchElementException()
            val key: K = iteratorStack[stackIndex].let { it.buffer[it.index] } as K
            val nextBaseKey = lastKey
            map.remove(nextBaseKey)
            // The key read before removal is the element next would have returned, so the path to
            // it is rebuilt from the new root.
            rebuildPath(key.hashCode(), map.root, key, 0)
        } else {
            map.remove(lastKey)
        }

        lastKey = null
        canRemove = false
        // Resynced after its own removal, so the following call does not throw.
        expectedModCount = map.modCount
    }
}
