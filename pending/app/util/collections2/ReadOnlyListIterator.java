/*
 * Bidirectional ListIterator over a ReadOnlyList that can move in both directions but throws
 * UnsupportedOperationException from add and set. The list goes to BaseIterator, and the starting
 * index is stored in the inherited index field only after ReadOnlyListCompanion.checkIndex has
 * checked it against the list size.
 */
package app.util.collections2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {

    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(list);
        this.list = list;
        ReadOnlyListCompanion companion = ReadOnlyList.Companion;
        int size = list.size();
        companion.getClass();
        ReadOnlyListCompanion.checkIndex(index, size);
        this.index = index;
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements before reading: at index 2, index becomes 1 and get(1) is returned, after
        // which previousIndex reports 0.
        int i = --this.index;
        return this.list.get(i);
    }

    @Override
    public final int previousIndex() {
        // At the start, with index 0, this gives -1, as ListIterator requires.
        return this.index - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
