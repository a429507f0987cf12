/*
 * Replaces LinkedEntryMap's linear scan with a HashMap lookup; remove unlinks through the parent
 * first, then drops the key from the index.
 */
package app.collections;

import java.util.HashMap;

public final class IndexedEntryMap extends LinkedEntryMap {
    public final HashMap index = new HashMap();

    @Override // app.collections.LinkedEntryMap
    public final Node getNode(Object key) {
        return (Node) this.index.get(key);
    }

    @Override // app.collections.LinkedEntryMap
    public final Object remove(Object key) {
        Object value = super.remove(key);
        this.index.remove(key);
        return value;
    }
}
