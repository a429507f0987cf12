/*
 * Base for iterators over a backing array. items starts as the shared empty array from
 * ReadOnlyCollectionSource.EMPTY and size starts at 0, so a fresh iterator reports no elements
 * until both are set. remove always throws, keeping iteration read-only.
 */
package app.collections.readonly;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, lf.a_2 {
  public int size;

  public int index;

  public Object[] items;

  public ArrayIterator() {
    this.items = ReadOnlyCollectionSource.EMPTY.elements;
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override // java.util.Iterator
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
