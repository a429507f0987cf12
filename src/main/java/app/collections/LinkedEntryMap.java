/*
 * Keeps key/value Nodes in a doubly linked list between head and tail and finds keys by a linear
 * scan with equals, so lookup cost grows with position. remove first tells every registered
 * listener about the node, then splices it out and clears its links. iterator() builds a forward
 * DirectionalIterator and registers it in the WeakHashMap, so live iterators are adjusted on
 * removal but are not kept alive by the map. equals, hashCode and toString all walk the entries
 * through iterator().
 */
package app.collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public Node head;
    public Node tail;
    // live iterators, notified whenever a node is removed
    public final WeakHashMap listeners;
    public int size;

    public LinkedEntryMap() {
        WeakHashMap weakHashMap = new WeakHashMap();
        this.listeners = weakHashMap;
        this.size = 0;
    }

    public Node getNode(Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public Object remove(Object key) {
        Node removed = getNode(key);
        if (removed == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.listeners;
        // Listeners run before the links change, so they can still follow removed.next and
        // removed.prev to move off the node.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((EntryListener) it.next()).onRemove(removed);
            }
        }
        // Splicing example: removing head B from B, C sets head to C and C.prev to null; removing
        // the tail instead sets tail to the previous node.
        Node previous = removed.prev;
        if (previous != null) {
            previous.next = removed.next;
        } else {
            this.head = removed.next;
        }
        Node following = removed.next;
        if (following != null) {
            following.prev = previous;
        } else {
            this.tail = previous;
        }
        removed.next = null;
        removed.prev = null;
        return removed.value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) obj;
        // Maps of different sizes are never equal; for equal sizes, entries are compared pairwise
        // in list order through Node.equals.
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator otherIt = other.iterator();
        while (true) {
            DirectionalIterator ownIterator = (DirectionalIterator) it;
            if (ownIterator.hasNext()) {
                DirectionalIterator otherIterator = (DirectionalIterator) otherIt;
                if (otherIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) ownIterator.next();
                    Object next = otherIterator.next();
                    if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                        return false;
                    }
                    continue;
                }
            }
            if (!((DirectionalIterator) it).hasNext() && !((DirectionalIterator) otherIt).hasNext()) {
                return true;
            }
            return false;
        }
    }

    public final int hashCode() {
        Iterator it = iterator();
        int hash = 0;
        while (true) {
            DirectionalIterator directionalIterator = (DirectionalIterator) it;
            if (!directionalIterator.hasNext()) {
                return hash;
            }
            // Sums the entry hashes, so the result does not depend on order.
            hash += ((Map.Entry) directionalIterator.next()).hashCode();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        DirectionalIterator directionalIterator = new DirectionalIterator(this.head, this.tail, 0);
        // The WeakHashMap serves as a weak set keyed by the iterator, so an iterator drops out
        // once nothing else references it.
        this.listeners.put(directionalIterator, Boolean.FALSE);
        return directionalIterator;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            DirectionalIterator directionalIterator = (DirectionalIterator) it;
            if (!directionalIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) directionalIterator.next()).toString());
            // A separator is added only while more entries follow, giving for example [a=1, b=2];
            // an empty map prints [].
            if (directionalIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
