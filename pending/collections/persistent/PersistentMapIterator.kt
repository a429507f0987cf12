package collections.persistent

// Walks the trie depth first; iteratorStack holds one node iterator per trie level.
internal abstract class PersistentMapIterator<K, V, T>(
    root: TrieNode<K, V>,
    protected val iteratorStack: Array<TrieNodeBaseIterator<K, V, T>>,
) : Iterator<T> {

    protected var stackIndex = 0
    protected var hasMore = true

    init {
        // Entries are key/value pairs at the front of the buffer: three dataMap bits give six data
        // slots, and child nodes follow.
        iteratorStack[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0)
        stackIndex = 0
        // Positions on the first entry, or sets hasMore to false for an empty map.
        advance()
    }

    final override fun hasNext(): Boolean = hasMore

    override fun next(): T {
        if (!hasMore)
            throw NoSuchElementException()

        // Read before advancing, so the stack already points at the following entry when this one
        // is returned.
        val result = iteratorStack[stackIndex].next()
        advance()
        return result
    }

    private fun advance() {
        var level = stackIndex

        // If current iterator has more items, we're done
        if (iteratorStack[level].index < iteratorStack[level].dataSize) {
            return
        }

        // Otherwise, find the next iterator to use
        while (level > -1) {
            var nextLevel = findNextSlot(level)

            // If no next slot found, try to move to next item at current level
            if (nextLevel == -1) {
                val currentIterator = iteratorStack[level]
                if (currentIterator.index < currentIterator.buffer.size) {
                    currentIterator.index = currentIterator.index + 1
                    nextLevel = findNextSlot(level)
                }
            }

            if (nextLevel != -1) {
                stackIndex = nextLevel
                return
            }

            // Move up the stack and clear current level
            if (level > 0) {
                // The parent moves past the child node that has just been used up.
                iteratorStack[level - 1].index += 1
            }
            // A finished level points at an empty buffer, so no node from it is read again.
            iteratorStack[level].reset(TrieNode.EMPTY.buffer, 0, 0)
            level--
        }

        hasMore = false
    }

    private fun findNextSlot(currentLevel: Int): Int {
        val currentIterator = iteratorStack[currentLevel]

        // Check if current iterator has items
        if (currentIterator.index < currentIterator.dataSize) {
            return currentLevel
        }

        // Descend into the child node the iterator points at, if any
        if (currentIterator.index < currentIterator.buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val nextNode = currentIterator.buffer[currentIterator.index] as TrieNode<K, V>

            // Below level 6 the whole buffer of the node is read as entries
            if (currentLevel == 6) {
                iteratorStack[currentLevel + 1].reset(nextNode.buffer, nextNode.buffer.size, 0)
            } else {
                val nodeEntries = Integer.bitCount(nextNode.dataMap) * 2
                iteratorStack[currentLevel + 1].reset(nextNode.buffer, nodeEntries, 0)
            }
            // Descends until a level with entries is found, or yields -1 when the subtree has
            // none.
            return findNextSlot(currentLevel + 1)
        }

        return -1
    }
}
