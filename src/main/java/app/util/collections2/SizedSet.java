/*
 * AbstractSet base with a final size() that forwards to computeSize(), the count hook subclasses
 * must implement.
 */
package app.util.collections2;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SizedSet extends AbstractSet implements Set, KMappedMarker {

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
