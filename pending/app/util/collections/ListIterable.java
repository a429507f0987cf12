/*
 * Exposes an ArrayList only as an Iterable marked ReadOnlyMarker; iteration uses the list's own
 * iterator, so later changes to that list show through.
 */
package app.util.collections;

import app.markers.ReadOnlyMarker;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListIterable implements Iterable, ReadOnlyMarker {
    public final ArrayList items;

    public ListIterable(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
