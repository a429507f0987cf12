/*
 * AbstractMap base whose final entrySet, keySet, values and size forward to entryElements,
 * keyElements, valueElements and computeSize. Subclasses provide views and counts only through
 * those hooks. AbstractMap's inherited lookups such as get walk entrySet, so entryElements drives
 * them as well.
 */
package app.util.collections2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SizedMap extends AbstractMap implements Map, KMappedMarker {

    public abstract Set entryElements();

    public abstract Set keyElements();

    public abstract int computeSize();

    @Override
    public final Set entrySet() {
        return entryElements();
    }

    public abstract Collection valueElements();

    @Override
    public final Set keySet() {
        return keyElements();
    }

    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final Collection values() {
        return valueElements();
    }
}
