/*
 * Walks Nodes from a start node to an end node, stepping through next or prev according to
 * direction. LinkedEntryMap reports each removal to it before unlinking, so onRemove can shift
 * nextNode and expectedEnd off the removed node.
 */
package app.collections;

import java.util.Iterator;

public final class DirectionalIterator extends EntryListener implements Iterator {
    public final int direction;
    public Node expectedEnd;
    public Node nextNode;

    public DirectionalIterator(Node start, Node end, int direction) {
        this.direction = direction;
        this.expectedEnd = end;
        this.nextNode = start;
    }

    // direction 0 walks towards the tail, any other value towards the head
    public final Node advance(Node node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.prev;
        }
    }

    // keeps the iteration valid when a node is removed from the map
    @Override // app.collections.EntryListener
    public final void onRemove(Node node) {
        Node end = this.expectedEnd;
        Node following = null;
        // If the removed node is both the next node and the last node to return, nothing is left
        // and iteration ends.
        if (end == node && node == this.nextNode) {
            this.nextNode = null;
            this.expectedEnd = null;
        }
        Node currentEnd = this.expectedEnd;
        // Removing the end pulls it one step back: iterating A, B, C forward with C as the end,
        // removing C makes B the end.
        if (currentEnd == node) {
            switch (this.direction) {
                case 0:
                    end = currentEnd.prev;
                    break;
                default:
                    end = currentEnd.next;
                    break;
            }
            this.expectedEnd = end;
        }
        Node pending = this.nextNode;
        if (pending == node) {
            Node newEnd = this.expectedEnd;
            // The removed node's links are still intact at this point, so advance can step past it
            // unless it was the end.
            if (pending != newEnd && newEnd != null) {
                following = advance(pending);
            }
            this.nextNode = following;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Node node = this.nextNode;
        Node end = this.expectedEnd;
        this.nextNode = (node == end || end == null) ? null : advance(node);
        return node;
    }
}
