/*
 * Removes one runner entry from the shared `CompositionRunner.runningInstances` set without
 * locking. The set is an ordered set of keys kept in a persistent trie, where each key maps to
 * KeyLinks naming its previous and next key, with EndOfLinks marking either end. Removal builds a
 * new set and publishes it with compareAndSet, retrying on a fresh snapshot whenever another
 * thread changed the value first.
 */
package app.dispatch4

import app.hashmap.TrieMap
import app.immutable.FrozenSet
import app.markers.EndOfLinks
import app.orderedset.KeyLinks
import app.orderedset.OrderedKeySet

object StateUpdater {

    /** Removes `key` from the running set and links its neighbours to each other. */
    fun removeKey(key: RunnerInfo?) {
        val instances = CompositionRunner.runningInstances
        var current: FrozenSet
        var updated: OrderedKeySet
        do {
            current = instances.value as FrozenSet
            updated = current as OrderedKeySet
            var d_ = updated.entries
            // An absent key leaves `updated` identical to `current`, so the loop ends without
            // writing anything.
            val entry = d_[key] as KeyLinks?
            if (entry != null) {
                var hasIncomingFromSentinel = false
                val hash = key?.hashCode() ?: 0
                val root = d_.root
                val newRoot = root.remove(hash, key, 0)
                if (root !== newRoot) {
                    d_ = if (newRoot == null) {
                        TrieMap.EMPTY
                    } else {
                        TrieMap(newRoot, d_.count - 1)
                    }
                }

                val sentinelAnchor = EndOfLinks.INSTANCE
                var anchor = entry.previous
                if (anchor !== sentinelAnchor) {
                    hasIncomingFromSentinel = true
                }
                val next = entry.next

                // Cut out `key`: in-key -> key -> out-key
                if (hasIncomingFromSentinel) {
                    val previousLinks = d_[anchor]!! as KeyLinks
                    d_ = d_.put(anchor, KeyLinks(previousLinks.previous, next))
                }
                if (next !== sentinelAnchor) {
                    val nextLinks = d_[next]!! as KeyLinks
                    d_ = d_.put(next, KeyLinks(anchor, nextLinks.next))
                }

                // Removing the first key makes its successor the new first, and removing the last
                // key makes its predecessor the new last. In A, B, C, removing A gives first B and
                // last C.
                val newKey = if (anchor !== sentinelAnchor) updated.first else next
                if (next !== sentinelAnchor) {
                    anchor = updated.last
                }
                updated = OrderedKeySet(newKey, anchor, d_)
            }
        } while (current !== updated && !instances.compareAndSet(current, updated))
    }
}
