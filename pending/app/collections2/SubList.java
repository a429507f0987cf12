/*
 * Read-only window onto an ImmutableListView that maps index i to backing index offset + i,
 * without copying elements.
 */
package app.collections2;

import com.google.android.gms.internal.measurement.i2_2;

import java.util.List;

import kotlin.collections.AbstractList;

import lists.ImmutableListView;

public final class SubList extends AbstractList {

    public final ImmutableListView backing;
    public final int offset;
    public final int size;

    public SubList(ImmutableListView backing, int i, int j) {
        this.backing = backing;
        this.offset = i;
        i2_2.p(i, j, backing.size());
        // For example, i=2 and j=5 give size 3.
        this.size = j - i;
    }

    @Override
    public final Object get(int i) {
        i2_2.l(i, this.size);
        return this.backing.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int i, int j) {
        i2_2.p(i, j, this.size);
        // Nested sublists add offsets onto the same backing list; subList(1,3) with offset 2
        // covers backing indexes 3 to 5.
        return new SubList(this.backing, i + this.offset, j + this.offset);
    }
}
