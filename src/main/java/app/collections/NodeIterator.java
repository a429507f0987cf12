/*
 * Walks a LinkedEntryMap forward from head. beforeStart marks that no node has been returned yet,
 * and current holds the last node returned. As an EntryListener, it stays on track when that node
 * is removed.
 */
package app.collections;

import java.util.Iterator;

public final class NodeIterator extends EntryListener implements Iterator {
    public final LinkedEntryMap map;
    public boolean beforeStart;
    public Node current;

    public NodeIterator(LinkedEntryMap map) {
        this.map = map;
        this.beforeStart = true;
    }

    @Override // app.collections.EntryListener
    public final void onRemove(Node node) {
        if (node == this.current) {
            // Stepping back to the removed node's prev lets the following next() return the node
            // after it; if the head was removed, the iterator resets to before the start.
            this.current = node.prev;
            this.beforeStart = this.current == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.beforeStart) {
            return this.map.head != null;
        }
        Node node = this.current;
        return (node == null || node.next == null) ? false : true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.beforeStart) {
            this.beforeStart = false;
            this.current = this.map.head;
        } else {
            Node node = this.current;
            this.current = node != null ? node.next : null;
        }
        return this.current;
    }
}
