/*
 * Passes its source and iterator array straight to ReadOnlyBaseCollection and adds nothing of its
 * own.
 */
package app.collections.readonly;

public final class ReadOnlyArraySet extends ReadOnlyBaseCollection {
    public ReadOnlyArraySet(ReadOnlyCollectionSource readOnlyCollectionSource, ArrayIterator[] arrayIteratorArr) {
        super(readOnlyCollectionSource, arrayIteratorArr);
    }
}
