/*
 * Forwards a map source and iterator array to ReadOnlyBaseIterable without adding behavior.
 */
package app.collections.readonly;

public final class ReadOnlyLinkedMap extends ReadOnlyBaseIterable {
    public ReadOnlyLinkedMap(ReadOnlyMapSource readOnlyMapSource, ArrayIterator[] arrayIteratorArr) {
        super(readOnlyMapSource, arrayIteratorArr);
    }
}
